package com.zalnotra.android.monitor;

import android.os.Trace;

/**
 * Marks a task as a section of the system trace.
 */
public class TaskSysTraceHelper implements ITrace {
    public boolean tracing;

    @Override
    public void startTracing(String key) {
        Trace.beginSection(key);
        tracing = true;
    }

    @Override
    public void stopTracing() {
        if (tracing) {
            tracing = false;
            Trace.endSection();
        }
    }
}
