package com.microsoft.clarity.qj0;

import android.util.Log;

/** The mini-app container's log. */
public class d {
    private static final String TAG = "WMLContainer";

    public static void c(String message) {
        Log.d(TAG, message);
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
