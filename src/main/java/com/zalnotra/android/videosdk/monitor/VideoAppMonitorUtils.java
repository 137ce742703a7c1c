package com.zalnotra.android.videosdk.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;

/** Reports the video SDK's steps (uploads, submit) to the app monitor, module "LazVideoSDK". */
public class VideoAppMonitorUtils {

    private static final String MODULE = "LazVideoSDK";

    public static void commitSuccess(String point, String arg) {
        AppMonitor.Alarm.commitSuccess(MODULE, point, arg);
    }

    public static void commitFail(String point, int errorCode, String errorMsg, String arg) {
        AppMonitor.Alarm.commitFail(MODULE, point, arg, String.valueOf(errorCode), errorMsg);
    }

    /** A timing record: the video's ratio type, the step's time (ms), the video's duration and the file sizes (KiB). */
    public static void commit(String point, int ratioType, long costTime, long duration, float fileSize, float uploadSize) {
        AppMonitor.Counter.commit(MODULE, point, "ratio=" + ratioType + ",duration=" + duration
                + ",fileSize=" + fileSize + ",uploadSize=" + uploadSize, costTime);
    }
}
