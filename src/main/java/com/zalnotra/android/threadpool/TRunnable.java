package com.zalnotra.android.threadpool;

/**
 * A runnable with a task name, which the thread pools report.
 */
public abstract class TRunnable implements Runnable {
    public final String taskName;

    public TRunnable(String taskName) {
        this.taskName = taskName;
    }
}
