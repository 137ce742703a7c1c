package com.taobao.windmill;

import android.app.Application;
import android.text.TextUtils;

/** Which process the mini-app container runs in; mini apps run in the app's own process here. */
public class WMLMultiProcessUtils {

    public static String getProcessName() {
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }

    /** Whether this is one of the app's secondary processes ("package:name"). */
    public static boolean isSubProcess() {
        return getProcessName().contains(":");
    }

    public static boolean isInSubProcess() {
        return isSubProcess();
    }

    /** Whether mini apps are opened in processes of their own: no process of the app is declared for them. */
    public static boolean isMultiProcess() {
        return false;
    }

    /** The device's class by the memory the app may use: "high", "medium" or "low". */
    public static String getPhoneClass() {
        long max = Runtime.getRuntime().maxMemory() / (1024 * 1024);
        return max >= 512 ? "high" : max >= 256 ? "medium" : "low";
    }
}
