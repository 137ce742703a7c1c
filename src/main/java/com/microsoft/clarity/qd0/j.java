package com.microsoft.clarity.qd0;

import android.app.Activity;
import android.net.Uri;

/** Checks a scanned plugin page URL before its debug page opens. */
public class j {
    /** True for a web address with a host. */
    public boolean c(String spaceId, Activity activity, String pageUrl) {
        Uri uri = Uri.parse(pageUrl);
        return activity != null && uri.getHost() != null
                && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }
}
