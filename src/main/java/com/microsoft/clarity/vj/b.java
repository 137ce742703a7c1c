package com.microsoft.clarity.vj;

import com.global.seller.center.middleware.net.NetUtil;

/** The app's mtop requests. */
public class b {
    /** The language changed: answers cached in the old one are dropped. */
    public static void l() {
        NetUtil.clearCache();
    }
}
