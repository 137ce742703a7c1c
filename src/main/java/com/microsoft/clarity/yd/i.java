package com.microsoft.clarity.yd;

import android.net.Uri;

/** Web URLs, which open in the web container rather than as a plugin page. */
public class i {
    public static boolean a(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
