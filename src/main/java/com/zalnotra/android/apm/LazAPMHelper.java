package com.zalnotra.android.apm;

import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times a named task: startTaskEvent marks its start, endTaskEvent reports the milliseconds since
 * as a stat of that task.
 */
public class LazAPMHelper {

    private static final String MODULE = "LazAPM";
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    public static void startTaskEvent(String task) {
        STARTS.put(task, SystemClock.elapsedRealtime());
    }

    public static void endTaskEvent(String task) {
        Long start = STARTS.remove(task);
        if (start != null) {
            AppMonitor.Stat.commit(MODULE, task, SystemClock.elapsedRealtime() - start);
        }
    }
}
