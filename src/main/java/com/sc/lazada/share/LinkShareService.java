package com.sc.lazada.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.share.facebook.ShareUtil;
import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.ui.ISharePanel;

import java.util.List;

/**
 * The share service the screens call (products, store, vouchers, business advisor): links and
 * images go through ShareUtil to the share panel. Callers pass the link first and the business
 * id second, in ShareUtil's order. The Facebook page members belong to ShareService, which is
 * not in the build (it needs the Facebook SDK): here there is no page to choose.
 */
@Route(path = "/sharelink/service")
public class LinkShareService implements IShareService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void shareImage(Context context, Bitmap image, int bizId, String title, String text) {
        shareImage(context, image, bizId, title, text, null);
    }

    @Override
    public void shareImage(Context context, Bitmap image, int bizId, String title, String text, IShareListener shareListener) {
        ShareUtil.shareImage(context, image, bizId, title, text, shareListener);
    }

    @Override
    public void shareUrl(Context context, String url, int bizId, String title, String imageUrl, String text, String faceBookTitle) {
        shareUrl(context, url, bizId, title, imageUrl, text, faceBookTitle, null, null, null);
    }

    @Override
    public void shareUrl(Context context, String url, int bizId, String title, String imageUrl, String text, String faceBookTitle, IShareListener shareListener) {
        shareUrl(context, url, bizId, title, imageUrl, text, faceBookTitle, null, null, shareListener);
    }

    @Override
    public void shareUrl(Context context, String url, int bizId, String title, String imageUrl, String text, String faceBookTitle, List<ShareRequest.SHARE_PLATFORM> platforms) {
        shareUrl(context, url, bizId, title, imageUrl, text, faceBookTitle, platforms, null, null);
    }

    @Override
    public void shareUrl(Context context, String url, int bizId, String title, String imageUrl, String text, String faceBookTitle, List<ShareRequest.SHARE_PLATFORM> platforms, IShareListener shareListener) {
        shareUrl(context, url, bizId, title, imageUrl, text, faceBookTitle, platforms, null, shareListener);
    }

    @Override
    public void shareUrl(Context context, String url, int bizId, String title, String imageUrl, String text, String faceBookTitle, List<ShareRequest.SHARE_PLATFORM> platforms, ISharePanel sharePanel, IShareListener shareListener) {
        ShareUtil.shareWeb(context, url, bizId, title, imageUrl, text, faceBookTitle, platforms, sharePanel, shareListener);
    }

    @Override
    public String getChoosedPageName() {
        return null;
    }

    @Override
    public void setChoosedPage(Object page) {
    }

    @Override
    public void getTokenFromServer() {
    }

    @Override
    public void onCreate(Context context, String requestId, ServiceResultListener listener) {
    }

    @Override
    public void onActivityResult(String requestId, int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void onDestory(String requestId) {
    }

    @Override
    public SettingsMenu getFacebookSettingMenu(Context context, int id) {
        return null;
    }

    @Override
    public void choosePublishPage(Context context, int id) {
    }
}
