package com.sc.lazada.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.router.api.IServiceResultListener;
import com.sc.lazada.share.facebook.ShareUtil;
import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.ui.ISharePanel;

import java.util.List;

/**
 * The share service under the screens' other interface (products, store, vouchers, business
 * advisor, the me tab): the same service as ShareService ("/share/service"), whose Facebook page
 * members and link share (shareUrl with seven arguments) it keeps, with the image share and the
 * link-share overloads that only this interface has. Links and images go through ShareUtil to the
 * share panel; callers pass the link first and the business id second, in ShareUtil's order.
 */
@Route(path = "/sharelink/service")
public class LinkShareService extends ShareService implements IShareService {

    @Override
    public void shareImage(Context context, Bitmap image, int bizId, String title, String text) {
        shareImage(context, image, bizId, title, text, null);
    }

    @Override
    public void shareImage(Context context, Bitmap image, int bizId, String title, String text, IShareListener shareListener) {
        ShareUtil.shareImage(context, image, bizId, title, text, shareListener);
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
    public void onCreate(Context context, String requestId, ServiceResultListener listener) {
        super.onCreate(context, requestId, listener == null ? null : new IServiceResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
