package com.microsoft.clarity.zi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's living activities, in creation order, and how many are started.
 */
public class a {
    private static final a INSTANCE = new a();
    public final List<Activity> activities = new ArrayList<>();
    public int startedCount;

    public static a b() {
        return INSTANCE;
    }

    /** An activity was created. */
    public void e(Activity activity) {
        activities.add(activity);
    }

    /** An activity was destroyed. */
    public void f(Activity activity) {
        activities.remove(activity);
    }

    /** An activity was started. */
    public void g(Activity activity) {
        startedCount++;
    }

    /** An activity was stopped. */
    public void h(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }
}
