package com.microsoft.clarity.qj;

import com.global.seller.center.middleware.log.AppLogger;

/** Feedback log: a(tag, comment) writes the user's feedback comment into the app log sent with it. */
public class b {

    public static void a(String tag, String comment) {
        AppLogger.info("feedback", tag + " " + comment);
    }
}
