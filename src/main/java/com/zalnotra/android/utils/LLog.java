package com.zalnotra.android.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class LLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
