package com.microsoft.clarity.wd;

import com.global.seller.center.middleware.log.AppLogger;

/** Counts the plugin pages open: a() when one opens, d() when it closes. */
public class a {
    private static int openPages;

    public static void a() {
        openPages++;
        AppLogger.d("QAPPages", "open: " + openPages);
    }

    public static void d() {
        openPages--;
        AppLogger.d("QAPPages", "open: " + openPages);
    }
}
