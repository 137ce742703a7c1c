package com.microsoft.clarity.a4;

import com.alibaba.mtl.appmonitor.AppMonitor;

/**
 * The live rooms' monitor: a_2 reports a failure of a module's point, with its argument, code and
 * message, to the app monitor.
 */
public class a {
    public static final a a_2 = new a();

    public void c(String module, String point, String arg, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(module, point, arg, errorCode, errorMsg);
    }
}
