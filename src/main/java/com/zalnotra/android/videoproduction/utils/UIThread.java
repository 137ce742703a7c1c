/*
 * Runs tasks on the main thread through one static Handler bound to the main looper. Tasks go in
 * immediately or after a delay in milliseconds, and the class cannot be instantiated.
 */
package com.zalnotra.android.videoproduction.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程触发。
 */
public final class UIThread {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        sUIHandler.post(task);
    }

    public static void post(Runnable task, long delay) {
        sUIHandler.postDelayed(task, delay);
    }

    private UIThread() {
        //not be constructed.
    }


}
