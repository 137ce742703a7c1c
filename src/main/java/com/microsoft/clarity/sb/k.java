package com.microsoft.clarity.sb;

import android.net.Uri;

/**
 * URL checks: d(url) tells whether it is a web address (http or https with a host).
 */
public class k {

    public static boolean d(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }
}
