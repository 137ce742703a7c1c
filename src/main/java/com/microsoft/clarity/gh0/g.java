package com.microsoft.clarity.gh0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Handler helpers of the media engine. */
public final class g {
    /** Throws unless called on the handler's thread. */
    public static void g(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("not on the handler's thread");
        }
    }

    /** Posts r now, under the token msg (so it can be removed by that token). */
    public static void e(Handler handler, Runnable r, Object msg) {
        handler.postAtTime(r, msg, SystemClock.uptimeMillis());
    }
}
