package com.microsoft.clarity.zi;

import android.util.Log;

/** Logging: b(tag, msg) debug, d(tag, msg) info, c(msg) a message without tag. */
public class i {
    public static void b(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void c(String msg) {
        Log.i("Seller", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
