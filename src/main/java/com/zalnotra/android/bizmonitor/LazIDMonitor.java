package com.zalnotra.android.bizmonitor;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * Reports how fetching a device id went, one monitor point a kind of id: result 0 when a fetch
 * starts, 1 when it gave an id, -1 when it failed (with the error's message).
 */
public class LazIDMonitor {

    private static final String MODULE = "LazIDMonitor";

    public static void report(int idType, int result) {
        report(idType, result, null);
    }

    public static void report(int idType, int result, String message) {
        String point = "id_" + idType;
        if (result > 0) {
            AppMonitor.Alarm.commitSuccess(MODULE, point);
        } else if (result < 0) {
            AppMonitor.Alarm.commitFail(MODULE, point, String.valueOf(result), message);
        } else {
            AppMonitor.Counter.commit(MODULE, point, 1);
        }
    }
}
