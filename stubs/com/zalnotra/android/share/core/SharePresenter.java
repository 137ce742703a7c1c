/*
 * Stand-in for the share SDK's presenter: lists the platforms a request may go to, shows the
 * panel and hands the content to the chosen platform (Android's share intent).
 */
package com.zalnotra.android.share.core;

import com.zalnotra.android.share.analytics.ShareAnalytics;
import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.platform.IntentSharePlatform;
import com.zalnotra.android.share.ui.ShareUIListener;
import com.zalnotra.android.share.ui.ShareUIManager;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter implements ShareUIListener {

    private static final Object[][] PLATFORMS = {
            {ShareRequest.SHARE_PLATFORM.FACEBOOK, "com.facebook.katana"},
            {ShareRequest.SHARE_PLATFORM.MESSENGER, "com.facebook.orca"},
            {ShareRequest.SHARE_PLATFORM.WHATSAPP, "com.whatsapp"},
            {ShareRequest.SHARE_PLATFORM.LINE, "jp.naver.line.android"},
            {ShareRequest.SHARE_PLATFORM.COPY_LINK, null},
            {ShareRequest.SHARE_PLATFORM.SYSTEM, null},
    };

    private final ShareUIManager uiManager = new ShareUIManager();
    private ShareRequest request;

    public void preparedLoadImage() {
    }

    public boolean share(ShareRequest request) {
        if (request == null || request.getContext() == null) {
            return false;
        }
        this.request = request;
        uiManager.showShareView(request, getPlatformList(request), this);
        return true;
    }

    public boolean checkAndShareToPlatform(ShareRequest request, ISharePlatform platform) {
        if (request == null || platform == null || request.getContext() == null) {
            return false;
        }
        this.request = request;
        ShareAnalytics.lazada_share_sdk_platform_click(platform.getPlatformType().getValue(), request.getShareInfo());
        return platform.share(request.getContext(), request.getShareInfo(), request.getShareListener());
    }

    /** The known platforms, or the request's own list, less the excluded ones. */
    public List<ISharePlatform> getPlatformList(ShareRequest request) {
        List<ISharePlatform> list = new ArrayList<>();
        List<ShareRequest.SHARE_PLATFORM> custom = request.getCustomPlatformList();
        List<ShareRequest.SHARE_PLATFORM> excluded = request.getExcludedPlatformList();
        for (Object[] p : PLATFORMS) {
            ShareRequest.SHARE_PLATFORM type = (ShareRequest.SHARE_PLATFORM) p[0];
            if ((custom == null || custom.isEmpty() || custom.contains(type)) && (excluded == null || !excluded.contains(type))) {
                list.add(new IntentSharePlatform(type, (String) p[1]));
            }
        }
        return list;
    }

    @Override
    public void onPlatformSelected(ISharePlatform sharePlatform) {
        uiManager.closeShareView();
        checkAndShareToPlatform(request, sharePlatform);
    }

    @Override
    public void onUiCancel(boolean dismiss) {
        IShareListener listener = request != null ? request.getShareListener() : null;
        if (listener != null) {
            listener.onCancel(null);
        }
    }

    @Override
    public void onBannerClick() {
    }
}
