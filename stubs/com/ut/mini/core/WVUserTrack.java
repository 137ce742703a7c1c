// Stand-in for the user-tracking SDK's web plugin (com.ut.mini): a page's tracking calls go to the app's tracker.
package com.ut.mini.core;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import tracking.AppTracker;

public class WVUserTrack extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        AppTracker.trackEvent("WVTBUserTrack", action + " " + params);
        callback.success();
        return true;
    }
}
