package com.microsoft.clarity.bl;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * Request alarms for the monitor: d(page, point) records a success, a(page, point, code, msg) a
 * failure with its error code and message.
 */
public class i {

    public static void d(String page, String point) {
        AppMonitor.Alarm.commitSuccess(page, point);
    }

    public static void a(String page, String point, String errorCode, String errorMessage) {
        AppMonitor.Alarm.commitFail(page, point, errorCode, errorMessage);
    }
}
