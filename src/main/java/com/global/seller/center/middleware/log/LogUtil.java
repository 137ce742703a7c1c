package com.global.seller.center.middleware.log;

import android.util.Log;

/**
 * The app's log, by tag.
 */
public class LogUtil {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
