package com.zalnotra.android.share.utils;

import android.os.SystemClock;

/** Stand-in for the share SDK's tap guard: refuses a second tap within half a second of the last. */
public class TouchUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    public static synchronized boolean checkClickEvent() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
