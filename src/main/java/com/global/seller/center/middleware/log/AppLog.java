package com.global.seller.center.middleware.log;

import android.util.Log;

/**
 * The app's log, by tag.
 */
public class AppLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
