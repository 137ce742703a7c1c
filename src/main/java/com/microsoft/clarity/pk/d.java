package com.microsoft.clarity.pk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background tasks: j(task, name, flag) runs the task on the shared worker pool. */
public class d {
    private static final d INSTANCE = new d();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static d e() {
        return INSTANCE;
    }

    public void j(Runnable task, String name, boolean flag) {
        pool.execute(task);
    }
}
