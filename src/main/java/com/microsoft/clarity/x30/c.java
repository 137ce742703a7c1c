package com.microsoft.clarity.x30;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.core.SharePresenter;
import com.zalnotra.android.share.platform.ISharePlatform;

/** The app's own Facebook platform, put in place of the share SDK's one. */
public class c {
    public static ISharePlatform b() {
        return new SharePresenter.LinkPlatform(ShareRequest.SHARE_PLATFORM.FACEBOOK);
    }
}
