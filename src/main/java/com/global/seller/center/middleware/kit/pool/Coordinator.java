package com.global.seller.center.middleware.kit.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's pool of worker threads; postDelayed runs a task on a worker after the given delay (ms).
 */
public class Coordinator {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService DELAYED = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        DELAYED.schedule(() -> POOL.execute(runnable), delayMillis, TimeUnit.MILLISECONDS);
    }
}
