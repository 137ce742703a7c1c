package com.microsoft.clarity.oj;

import appcontext.AppContextHolder;

/** Process checks: c() tells whether this runs in the app's main process. */
public class o {

    public static boolean c() {
        return AppContextHolder.isMainProcess();
    }

    /** Ends the app's process of the given name (the part after the package name and ':'), so it starts again fresh. */
    public static void d(android.content.Context context, String name) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return;
        }
        String processName = context.getPackageName() + ":" + name;
        for (android.app.ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (processName.equals(process.processName)) {
                android.os.Process.killProcess(process.pid);
            }
        }
    }
}
