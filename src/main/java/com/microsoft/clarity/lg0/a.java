package com.microsoft.clarity.lg0;

import android.util.Log;

/** The media engine's log. */
public class a {
    /** a warning */
    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    /** an error with its cause */
    public static void d(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
