/* Stand-in for the share SDK's double-click guard. */
package com.zalnotra.android.share.utils;

import android.os.SystemClock;

public class TouchUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    /** False when called again within half a second. */
    public static synchronized boolean checkClickEvent() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
