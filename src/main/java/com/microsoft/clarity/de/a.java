package com.microsoft.clarity.de;

import com.global.seller.center.foundation.router.service.share.IShareService;
import com.zalnotra.android.share.api.ShareRequest;

/** Default methods of IShareService.IShareListener2. */
public class a {

    /** onPrepared: nothing to prepare by default. */
    public static void a(IShareService.IShareListener2 listener, ShareRequest.SHARE_PLATFORM platform) {
    }

    /** onSuccess(platform): the platform asked for is the one shared to. */
    public static void b(IShareService.IShareListener2 listener, ShareRequest.SHARE_PLATFORM platform) {
        listener.onSuccess(platform, platform);
    }
}
