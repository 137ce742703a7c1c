package com.microsoft.clarity.am0;

import android.util.Log;

/** Net-bus log. */
public class d {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
