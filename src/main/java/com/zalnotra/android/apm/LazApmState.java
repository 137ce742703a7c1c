/*
 * Static read-only accessors for app runtime and device state. Most call getBoolean or getString
 * with a fixed key on the result of a.e(). The fallback is false for the flags and Build.MODEL for
 * the model string. The two device levels come from static calls in another package, and
 * getTopActivity returns a.h().
 */
package com.zalnotra.android.apm;

import android.app.Activity;
import android.os.Build;

import com.taobao.application.common.a;

public class LazApmState {
    public static boolean isBackground() {
        return a.e().getBoolean("isInBackground", false);
    }

    public static String getDeviceModel() {
        return a.e().getString("mobileModel", Build.MODEL);
    }

    public static boolean isFirstLaunch() {
        return a.e().getBoolean("isFirstLaunch", false);
    }

    public static boolean isFullInBackground() {
        return a.e().getBoolean("isFullInBackground", false);
    }

    public static boolean isFullNewInstall() {
        return a.e().getBoolean("isFullNewInstall", false);
    }

    /**
     * 获取设备标记等级
     */
    public static int getDeviceLevel() {
        return com.microsoft.clarity.l2.a.b();
    }

    /**
     * 只针对第三方库在调用
     */
    public static int getOldDeviceLevel() {
        // The static call's result is narrowed to int with a cast.
        return (int) com.microsoft.clarity.l2.a.c();
    }

    public static Activity getTopActivity() {
        return a.h();
    }

}
