package com.sc.lazada.app.cpx;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import tracking.AppTracker;

/**
 * Attribution of installs and registrations: keeps the query parameters of the link that opened
 * the app and tracks where it came from.
 */
public class CpxManager {

    private static final CpxManager INSTANCE = new CpxManager();
    private final Map<String, String> params = new HashMap<>();

    public static CpxManager getInstance() {
        return INSTANCE;
    }

    public void handleUri(Uri uri) {
        params.clear();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        AppTracker.trackEvent("Page_deeplink", "Page_deeplink_cpx_" + uri.getHost());
    }

    public Map<String, String> getParams() {
        return params;
    }
}
