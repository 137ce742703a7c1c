package com.microsoft.clarity.wl0;

import android.os.Looper;

/** The net bus's result handler on the main thread. */
public class a {

    private static b handler;

    public static synchronized b a() {
        if (handler == null) {
            handler = new b(Looper.getMainLooper());
        }
        return handler;
    }
}
