package com.zalnotra.android.apm;

import android.app.Activity;
import android.os.Build;

import com.taobao.application.common.a;

public class LazApmState {
    /**
     * Each boolean flag in this class reads false when its key is absent.
     */
    public static boolean isBackground() {
        Boolean retVal = a.e().getBoolean("isInBackground", false);
        return retVal;
    }

    public static String getDeviceModel() {
        // Falls back to Build.MODEL when no model is stored.
        String retVal = a.e().getString("mobileModel", Build.MODEL);
        return retVal;
    }

    public static boolean isFirstLaunch() {
        Boolean retVal = a.e().getBoolean("isFirstLaunch", false);
        return retVal;
    }

    public static boolean isFullInBackground() {
        Boolean retVal = a.e().getBoolean("isFullInBackground", false);
        return retVal;
    }

    public static boolean isFullNewInstall() {
        Boolean retVal = a.e().getBoolean("isFullNewInstall", false);
        return retVal;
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
        // The cast narrows the returned value to int.
        return (int) com.microsoft.clarity.l2.a.c();
    }

    public static Activity getTopActivity() {
        return a.h();
    }

}
