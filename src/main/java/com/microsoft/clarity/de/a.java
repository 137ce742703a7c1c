package com.microsoft.clarity.de;

import com.global.seller.center.foundation.router.service.share.IShareService;
import com.zalnotra.android.share.api.ShareRequest;

/** Default members of IShareService.IShareListener2. */
public class a {
    /** Just before the platform's app is called: nothing to do by default. */
    public static void a(IShareService.IShareListener2 listener, ShareRequest.SHARE_PLATFORM platform) {
    }

    /** A success on one platform is a success whose chosen and final platform are the same. */
    public static void b(IShareService.IShareListener2 listener, ShareRequest.SHARE_PLATFORM platform) {
        listener.onSuccess(platform, platform);
    }
}
