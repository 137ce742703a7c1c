package com.zalnotra.android.widgets.suspenbox;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

import appcontext.AppContextHolder;

/**
 * Whether the app is in the foreground, and whether the activity on top is one of the named ones
 * (simple class names).
 */
public class CommonUtils {

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isTargetRunningForeground(Context context, List<String> classNames) {
        Activity top = AppContextHolder.getTopActivity();
        return top != null && classNames.contains(top.getClass().getSimpleName());
    }
}
