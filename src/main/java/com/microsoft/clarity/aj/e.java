package com.microsoft.clarity.aj;

import android.util.Log;

/** The middleware kit's log: g(tag, message) writes an info line. */
public class e {
    public static void g(String tag, String message) {
        Log.i(tag, message);
    }
}
