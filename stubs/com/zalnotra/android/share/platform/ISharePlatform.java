package com.zalnotra.android.share.platform;

import com.zalnotra.android.share.api.ShareRequest;

/**
 * Stand-in for the share SDK's platform contract: one place content can be shared to.
 */
public interface ISharePlatform {
    ShareRequest.SHARE_PLATFORM getPlatformType();

    String getName();

    int getIconRes();

    String getPlatformPackage();

    void setSubChannel(PlatformSubChannel subChannel);

    /** Shares the request's content; true when the share was handed on. */
    boolean share(ShareRequest request);
}
