package com.microsoft.clarity.wd;

import com.global.seller.center.middleware.log.AppLogger;

/** Counts the plugin pages open: a() when one opens, d() when it closes. */
public class a {
    private static int openPages;

    public static void a() {
        openPages++;
        AppLogger.d("QAPPages", "open: " + openPages);
    }

    /** A page asks for a resource. */
    public static void e(String url) {
        AppLogger.d("QAPPages", "resource: " + url);
    }

    /** A resource could not be fetched. */
    public static void f(String url, Exception error) {
        AppLogger.d("QAPPages", "resource failed: " + url + " " + error);
    }

    public static void d() {
        openPages--;
        AppLogger.d("QAPPages", "open: " + openPages);
    }
}
