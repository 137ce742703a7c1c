package com.zalnotra.android.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared thread pools: one for general work, one for disk and one for network work, each
 * made on first use with named threads.
 */
public class ThreadPoolFactory {
    private static ThreadPoolExecutor globalPool;
    private static ThreadPoolExecutor ioPool;
    private static ThreadPoolExecutor networkPool;

    public static synchronized ThreadPoolExecutor getGlobalThreadPool() {
        if (globalPool == null) {
            globalPool = create("global", Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return globalPool;
    }

    public static synchronized ThreadPoolExecutor getIOThreadPool() {
        if (ioPool == null) {
            ioPool = create("io", 4);
        }
        return ioPool;
    }

    public static synchronized ThreadPoolExecutor getNetworkThreadPool() {
        if (networkPool == null) {
            networkPool = create("network", 4);
        }
        return networkPool;
    }

    private static ThreadPoolExecutor create(final String name, int size) {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "laz_" + name + "_" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        ExecutorServiceWrapper pool = new ExecutorServiceWrapper(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
        pool.allowCoreThreadTimeOut(true);
        pool.setThreadPoolConfig(new ExecutorServiceWrapper.ThreadPoolConfig(name, 0, 0));
        return pool;
    }
}
