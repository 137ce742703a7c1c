package com.zalnotra.android.task;

/**
 * Told when a named task starts and ends.
 */
public interface OnStatisticListener {
    void onTaskStart(String taskName);

    void onTaskEnd(String taskName);
}
