package com.zalnotra.android.share.core.task;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.platform.ISharePlatform;

/**
 * Stand-in for the share SDK's short-link step: keeps the platform the request goes to and hands
 * the request on as it is (the stand-in makes no short links).
 */
public class BuildShareProcessor implements IPrepareProcessor<ShareRequest, ShareRequest> {
    public ISharePlatform platform;

    public void changePlatform(ISharePlatform platform) {
        this.platform = platform;
    }

    @Override
    public ShareRequest process(ShareRequest request) {
        return request;
    }
}
