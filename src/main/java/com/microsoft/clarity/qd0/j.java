package com.microsoft.clarity.qd0;

import android.app.Activity;

/** Whether a plugin page may be opened on the debug page: a web page, in a debug build. */
public class j {
    public boolean c(String spaceId, Activity activity, String pageUrl) {
        return com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable() && com.microsoft.clarity.yd.i.a(pageUrl);
    }
}
