package com.sc.lazada;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import appcontext.AppContextHolder;

/**
 * Build-wide settings, set first when the application attaches (App calls init by reflection).
 */
public class GlobalConfig {

    public static void init(Context base, Application application) {
        AppContextHolder.setDebug((base.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
