/*
 * A router-provided contract for sharing images or URLs to social platforms and for managing a
 * chosen publishing page. It also provides listener helper types. Callers pass a requestId to
 * every share call and to the onCreate, onActivityResult and onDestory lifecycle hooks, which ties
 * each share to its screen's lifecycle. Overloads add an IShareListener for results, a list of
 * platforms to show, and a custom ISharePanel. The nested types reduce the work needed to write a
 * listener.
 */
package com.global.seller.center.foundation.router.service.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.ui.ISharePanel;

import java.util.List;

public interface IShareService extends IProvider {

    /**
     * title is an int, so callers pass a resource-style ID rather than text.
     */
    public void shareImage(Context context, Bitmap image, int title, String position, String requestId);

    public void shareImage(Context context, Bitmap image, int title, String position, String requestId, IShareListener shareListener);

    public void shareUrl(Context context, String postion, int title, String desc, String icon, String url, String requestId);

    public void shareUrl(Context context, String postion, int title, String desc, String icon, String url, String requestId, IShareListener shareListener);

    public String getChoosedPageName();

    public void setChoosedPage(Object choosedPageName);

    public void getTokenFromServer();

    public void onCreate(Context context, String requestId, ServiceResultListener servicResultListener);

    public void onActivityResult(String requestId, int requestCode, int resultCode, @Nullable Intent data);

    public void onDestory(String requestId);

    public SettingsMenu getFacebookSettingMenu(Context context, int id);

    public void choosePublishPage(Context context, int id);


    /**
     * customize limits or orders the platforms offered to the user.
     */
    public void shareUrl(Context context,
                         String position,
                         int title,
                         String desc,
                         String icon,
                         String url,
                         String requestId,
                         List<ShareRequest.SHARE_PLATFORM> customize);


    public void shareUrl(Context context,
                         String position,
                         int title,
                         String desc,
                         String icon,
                         String url,
                         String requestId,
                         List<ShareRequest.SHARE_PLATFORM> customize,
                         IShareListener shareListener);


    /**
     * sharePanel replaces the default platform picker UI.
     */
    public void shareUrl(Context context,
                         String position,
                         int title,
                         String desc,
                         String icon,
                         String url,
                         String requestId,
                         List<ShareRequest.SHARE_PLATFORM> customize,
                         ISharePanel sharePanel,
                         IShareListener shareListener);

    /**
     * Adds a success callback that reports both the requested platform and the one finally used.
     * The single-platform onSuccess and onPrepared get empty defaults, so implementers only need
     * to write the two-platform form.
     */
    interface IShareListener2 extends IShareListener {

        @Override
        default void onSuccess(ShareRequest.SHARE_PLATFORM platform) {
        }

        /**
         * success
         *
         * @param originPlatform
         * @param finalPlatform
         */
        void onSuccess(ShareRequest.SHARE_PLATFORM originPlatform, ShareRequest.SHARE_PLATFORM finalPlatform);


        /**
         * 即将要调用第三方了，如果界面有其他操作可以在这里加
         * @param platform
         */
        default void onPrepared(ShareRequest.SHARE_PLATFORM platform) {
        }
    }

    /**
     * Supplies empty onError and onCancel, so subclasses write only the IShareListener methods
     * that are still abstract.
     */
    abstract class ShareListenerAdapter implements IShareListener {

        @Override
        public void onError(ShareRequest.SHARE_PLATFORM platform, Throwable throwable) {

        }

        @Override
        public void onCancel(@Nullable ShareRequest.SHARE_PLATFORM platform) {

        }
    }

    /**
     * Like ShareListenerAdapter but for IShareListener2, so subclasses must still implement the
     * two-platform onSuccess.
     */
    abstract class ShareListener2Adapter implements IShareListener2 {

        @Override
        public void onError(ShareRequest.SHARE_PLATFORM platform, Throwable throwable) {

        }

        @Override
        public void onCancel(@Nullable ShareRequest.SHARE_PLATFORM platform) {

        }

        // Delegates to the shared default implementation
        @Override
        public void onPrepared(ShareRequest.SHARE_PLATFORM platform) {
            com.microsoft.clarity.de.a.a(this, platform);
        }

        // Delegates to the shared default implementation
        @Override
        public void onSuccess(ShareRequest.SHARE_PLATFORM platform) {
            com.microsoft.clarity.de.a.b(this, platform);
        }
    }
}
