package com.global.seller.center.chameleon.log;

import android.util.Log;

/**
 * The Chameleon runtime's log, on Android's.
 */
public class LLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
