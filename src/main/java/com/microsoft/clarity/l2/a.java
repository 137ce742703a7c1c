package com.microsoft.clarity.l2;

import android.app.ActivityManager;
import android.content.Context;

import com.zalnotra.android.apm.LazAPMConstants;
import com.zalnotra.android.common.LazGlobal;

/**
 * The device level the APM state reports: b() rates the memory (0 low, 1 middle, 2 high, or
 * DEVICE_LEVEL_NOT_READY before the application is set), c() the older rating by processor cores.
 */
public class a {

    private static final long GB = 1024L * 1024L * 1024L;

    public static int b() {
        if (LazGlobal.sApplication == null) {
            return LazAPMConstants.DeviceLevel.DEVICE_LEVEL_NOT_READY;
        }
        ActivityManager am = (ActivityManager) LazGlobal.sApplication.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return LazAPMConstants.DeviceLevel.DEVICE_LEVEL_INNER_ERROR;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem < 3 * GB) {
            return LazAPMConstants.DeviceLevel.DEVICE_LEVEL_0;
        }
        return info.totalMem < 6 * GB ? LazAPMConstants.DeviceLevel.DEVICE_LEVEL_1
                : LazAPMConstants.DeviceLevel.DEVICE_LEVEL_2;
    }

    public static long c() {
        int cores = Runtime.getRuntime().availableProcessors();
        return cores <= 4 ? LazAPMConstants.DeviceLevel.DEVICE_LEVEL_0
                : cores < 8 ? LazAPMConstants.DeviceLevel.DEVICE_LEVEL_1 : LazAPMConstants.DeviceLevel.DEVICE_LEVEL_2;
    }
}
