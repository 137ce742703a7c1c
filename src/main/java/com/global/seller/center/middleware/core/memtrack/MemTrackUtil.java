package com.global.seller.center.middleware.core.memtrack;

import android.util.Log;

/**
 * Logs the process's memory use once a minute while the app runs.
 */
public class MemTrackUtil {

    private Thread thread;

    public void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(() -> {
            Runtime runtime = Runtime.getRuntime();
            while (!Thread.currentThread().isInterrupted()) {
                Log.i("MemTrack", "used=" + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + "K");
                try {
                    Thread.sleep(60_000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "memtrack");
        thread.setDaemon(true);
        thread.start();
    }
}
