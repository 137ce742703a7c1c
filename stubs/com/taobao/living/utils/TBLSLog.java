package com.taobao.living.utils;

import android.util.Log;

/**
 * Stand-in for the live push SDK's log: to Android's log.
 */
public class TBLSLog {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
