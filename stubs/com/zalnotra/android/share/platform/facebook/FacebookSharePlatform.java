package com.zalnotra.android.share.platform.facebook;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.core.SharePresenter;

/**
 * Stand-in for the share SDK's Facebook platform: the link goes to Android's share chooser.
 */
public class FacebookSharePlatform extends SharePresenter.LinkPlatform {
    public FacebookSharePlatform() {
        super(ShareRequest.SHARE_PLATFORM.FACEBOOK);
    }
}
