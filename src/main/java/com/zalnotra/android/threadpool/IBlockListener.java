package com.zalnotra.android.threadpool;

/**
 * Told when a thread pool is blocked: the pool's monitor id and a report of its tasks.
 */
public interface IBlockListener {
    void onThreadPoolBlock(String monitorId, String report);
}
