/*
 * Tracks one root activity in a static weak reference, so any code can ask whether it is live and
 * not finishing without keeping it from being collected. Started replaces the reference; destroyed
 * clears it.
 */
package com.zalnotra.android.compat.navigation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class NavRoot {

    private static volatile WeakReference<Activity> rootActivity;

    public static boolean isRootActivityStarted() {
        WeakReference<Activity> root = rootActivity;
        if (root != null) {
            Activity activity = root.get();
            if (activity != null) {
                return !activity.isFinishing();
            }
        }
        return false;
    }

    public static void rootActivityDestoryed() {
        rootActivity = null;
    }

    public static void rootActivityStarted(Activity activity) {
        rootActivity = new WeakReference(activity);
    }
}
