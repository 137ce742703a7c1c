package com.global.seller.center.middleware.threadmanager.extra;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool for local work such as image decoding. */
public class LocalExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
