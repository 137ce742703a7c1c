package com.zalnotra.android.share.platform.messenger;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.core.SharePresenter;

/**
 * Stand-in for the share SDK's Messenger platform: the link goes to Android's share chooser.
 */
public class MessengerSharePlatform extends SharePresenter.LinkPlatform {
    public MessengerSharePlatform() {
        super(ShareRequest.SHARE_PLATFORM.MESSENGER);
    }
}
