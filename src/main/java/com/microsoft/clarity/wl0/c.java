package com.microsoft.clarity.wl0;

import android.os.HandlerThread;

/** The net bus's result handler on its own background thread. */
public class c {

    private static b handler;

    public static synchronized b a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("netbus");
            thread.start();
            handler = new b(thread.getLooper());
        }
        return handler;
    }
}
