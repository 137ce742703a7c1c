package com.alibaba.sdk.android.oss.common;

/** Stand-in for the OSS SDK's log switch. */
public class OSSLog {

    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    public static boolean isEnableLog() {
        return enabled;
    }
}
