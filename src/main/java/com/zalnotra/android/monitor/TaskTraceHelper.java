/*
 * Implements ITrace with sampling method tracing from android.os.Debug. The sampling interval, in
 * microseconds as Debug expects, comes from the constructor or else from marker files in
 * /data/local/tmp. For example, the default 5 * 1000 is 5000 µs, one sample every 5 ms.
 * startTracing begins sampling into a trace named by the key, and stopTracing ends whatever method
 * trace is running.
 */
package com.zalnotra.android.monitor;

import android.os.Debug;
import android.util.Log;

import java.io.File;

public class TaskTraceHelper implements ITrace {
    public static final int DEFAULT_SAMPLING_INTERVAL = 5 * 1000; // default
    public static final int SAMPLING_INTERVAL_5 = 5 * 1000;
    public static final int SAMPLING_INTERVAL_10 = 10 * 1000;
    public static final int SAMPLING_INTERVAL_50 = 50 * 1000;
    public static final int SAMPLING_INTERVAL_100 = 100 * 1000;

    private static final String INTERVAL_FILE_NAME_PREFIX = ".lazada_task_trace_interval_";

    /**
     * Sampling interval in microseconds, fixed once the constructor finishes.
     */
    private int mSampleInterval = 0;

    public TaskTraceHelper() {
        this(0);
    }

    public TaskTraceHelper(int sampleInterval) {
        // 0 means "pick automatically"; any other value, negative included, is used unchanged.
        if (sampleInterval != 0) {
            mSampleInterval = sampleInterval;
        } else {
            mSampleInterval = determineSamplingInternal();
        }

        Log.d("APMLogger", "sampleInterval " + mSampleInterval);
    }

    /**
     * Files are checked in the fixed order 50, 100, 5, 10, and the first one found wins. If both
     * the _5 and _50 files exist, the result is 50 * 1000 = 50000 µs. With no file it falls back
     * to 5000 µs.
     */
    private int determineSamplingInternal() {
        if (new File("/data/local/tmp/", INTERVAL_FILE_NAME_PREFIX + "50").exists()) {
            return SAMPLING_INTERVAL_50;
        }
        if (new File("/data/local/tmp/", INTERVAL_FILE_NAME_PREFIX + "100").exists()) {
            return SAMPLING_INTERVAL_100;
        }
        if (new File("/data/local/tmp/", INTERVAL_FILE_NAME_PREFIX + "5").exists()) {
            return SAMPLING_INTERVAL_5;
        }
        if (new File("/data/local/tmp/", INTERVAL_FILE_NAME_PREFIX + "10").exists()) {
            return SAMPLING_INTERVAL_10;
        }

        return DEFAULT_SAMPLING_INTERVAL;
    }

    @Override
    public void startTracing(String key) {
        Debug.startMethodTracingSampling(key, 0, mSampleInterval);
    }

    @Override
    public void stopTracing() {
        Debug.stopMethodTracing();
    }
}
