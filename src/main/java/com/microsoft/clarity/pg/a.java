package com.microsoft.clarity.pg;

import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;

import java.util.HashMap;

/**
 * The seller tools' server calls: checks the seller's sponsored search account (whether it may
 * use search ads, and the lowest app version that supports them).
 */
public class a {

    public static final String API_CHECK_SEARCH_ADS_ACCOUNT = "mtop.oblaren.marketing.advertiser.account.check";

    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    /** Sends the account check; the listener gets the reply and is returned to be disposed with its screen. */
    public <L extends DisposableRemoteListener> L a(L listener) {
        NetUtil.o(API_CHECK_SEARCH_ADS_ACCOUNT, new HashMap<String, String>(), listener);
        return listener;
    }
}
