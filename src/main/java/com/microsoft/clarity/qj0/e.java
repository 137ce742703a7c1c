package com.microsoft.clarity.qj0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The container's background work: a task built with c and run on the shared pool (a, or b). */
public class e {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final Runnable task;

    private e(Runnable task) {
        this.task = task;
    }

    public void a() {
        POOL.execute(task);
    }

    public void b() {
        POOL.execute(task);
    }

    public static class c {
        private Runnable task;

        public c a(Runnable task) {
            this.task = task;
            return this;
        }

        public e b() {
            return new e(task);
        }
    }
}
