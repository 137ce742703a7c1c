package com.zalnotra.android.share.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.platform.PlatformSubChannel;
import com.zalnotra.android.share.ui.ShareUIListener;
import com.zalnotra.android.share.ui.ShareUIManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the share SDK's share flow: shows the share panel (ShareUIManager: the request's
 * panel, else the default one) with the platforms, and
 * shares the web link to the one chosen (copy to the clipboard, SMS, or the system share sheet
 * for the others), reporting the result to the request's listener.
 */
public class SharePresenter {
    public static final List<ShareRequest.SHARE_PLATFORM> DEFAULT_PLATFORMS = Arrays.asList(
            ShareRequest.SHARE_PLATFORM.FACEBOOK, ShareRequest.SHARE_PLATFORM.WHATSAPP,
            ShareRequest.SHARE_PLATFORM.COPY_LINK, ShareRequest.SHARE_PLATFORM.SMS, ShareRequest.SHARE_PLATFORM.SYSTEM);

    /** Ids of the preparation tasks a share still waits for. */
    protected final List<String> blockTaskIdList = new ArrayList<>();

    private ShareRequest currentRequest;

    public void preparedLoadImage() {
    }

    public List<ISharePlatform> getPlatformList(ShareRequest request) {
        List<ShareRequest.SHARE_PLATFORM> types = request.getCustomPlatformList();
        List<ISharePlatform> platforms = new ArrayList<>();
        for (ShareRequest.SHARE_PLATFORM type : types == null || types.isEmpty() ? DEFAULT_PLATFORMS : types) {
            platforms.add(new LinkPlatform(type));
        }
        return platforms;
    }

    public boolean share(final ShareRequest request) {
        if (request.getContext() == null) {
            return false;
        }
        currentRequest = request;
        final ShareUIManager ui = new ShareUIManager();
        ui.showShareView(request, getPlatformList(request), new ShareUIListener() {
            @Override
            public void onPlatformSelected(ISharePlatform platform) {
                SharePresenter.this.onPlatformSelected(platform);
                ui.closeShareView();
            }

            @Override
            public void onUiCancel(boolean dismiss) {
                IShareListener shareListener = request.getShareListener();
                if (shareListener != null) {
                    shareListener.onCancel(null);
                }
            }
        });
        return true;
    }

    public void onPlatformSelected(ISharePlatform platform) {
        checkAndShareToPlatform(currentRequest, platform);
    }

    public boolean checkAndShareToPlatform(ShareRequest request, ISharePlatform platform) {
        return checkShareRequest(request) && shareToPlatformWithCheck(request, platform);
    }

    private boolean checkShareRequest(ShareRequest request) {
        return request != null && request.getContext() != null;
    }

    private boolean isNeedDownLoadPlatform() {
        return false;
    }

    private boolean shareToPlatformWithCheck(ShareRequest request, ISharePlatform platform) {
        IShareListener listener = request.getShareListener();
        boolean shared = platform != null && platform.share(request);
        if (listener != null) {
            if (shared) {
                listener.onSuccess(platform.getPlatformType());
            } else {
                listener.onError(platform == null ? null : platform.getPlatformType(), new IllegalStateException("not shared"));
            }
        }
        return shared;
    }

    /** A platform that hands the request's link on. */
    public static class LinkPlatform implements ISharePlatform {
        public final ShareRequest.SHARE_PLATFORM type;
        public PlatformSubChannel subChannel = PlatformSubChannel.DEFAULT;

        public LinkPlatform(ShareRequest.SHARE_PLATFORM type) {
            this.type = type;
        }

        @Override
        public ShareRequest.SHARE_PLATFORM getPlatformType() {
            return type;
        }

        @Override
        public String getName() {
            String name = type.name().replace('_', ' ').toLowerCase();
            return Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }

        @Override
        public int getIconRes() {
            return android.R.drawable.ic_menu_share;
        }

        @Override
        public String getPlatformPackage() {
            return "";
        }

        @Override
        public void setSubChannel(PlatformSubChannel subChannel) {
            this.subChannel = subChannel;
        }

        @Override
        public boolean share(ShareRequest request) {
            Context context = request.getContext();
            String link = request.getShareInfo() == null || request.getShareInfo().web == null ? null : request.getShareInfo().web.mUrl;
            if (context == null || link == null) {
                return false;
            }
            if (type == ShareRequest.SHARE_PLATFORM.COPY_LINK) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                return true;
            }
            Intent intent;
            if (type == ShareRequest.SHARE_PLATFORM.SMS) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", link);
            } else {
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, link), getName());
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
    }
}
