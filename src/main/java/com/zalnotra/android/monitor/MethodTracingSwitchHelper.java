/*
 * Decides once per process whether task tracing is on, and caches the answer in static fields.
 * Tracing is on only when an application has been registered, write-external-storage permission is
 * held (or the device is below API 23), and a marker file exists under /data/local/tmp.
 * setApplication must run before the first isTaskTraceOn call, since an earlier call caches false.
 */
package com.zalnotra.android.monitor;

import android.app.Application;
import android.os.Build;

import java.io.File;

public class MethodTracingSwitchHelper {
    private static final String SWITCH_TASK_TRACE = ".lazada_task_trace";
    private static boolean isInit;
    private static boolean isMethodTraceOpen;
    private static Application application;

    public static boolean isTaskTraceOn() {
        if (!isInit) {
            // Set before the checks, so later calls return the cached result even if
            // setApplication is called afterwards.
            isInit = true;
            if (application != null) {
                boolean isPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || application.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                if (!isPermissionGranted) {
                    isMethodTraceOpen = false;
                } else {
                    isMethodTraceOpen = new File("/data/local/tmp/", SWITCH_TASK_TRACE).exists();
                }
            } else {
                isMethodTraceOpen = false;
            }
        }
        return isMethodTraceOpen;
    }

    public static void setApplication(Application application) {
        MethodTracingSwitchHelper.application = application;
    }
}
