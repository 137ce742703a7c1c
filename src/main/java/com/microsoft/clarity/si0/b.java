package com.microsoft.clarity.si0;

import android.util.Log;

/** The runtime's log text of an exception: its stack trace. */
public class b {
    public static String a(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
