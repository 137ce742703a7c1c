package com.global.seller.center.middleware.log;

import android.util.Log;

/**
 * The app's log, by tag.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
