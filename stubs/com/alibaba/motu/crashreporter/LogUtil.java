// Stand-in for the crash reporter SDK's log helper: d(msg) writes a debug line to Android's log.
package com.alibaba.motu.crashreporter;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("CrashReporter", String.valueOf(msg));
    }
}
