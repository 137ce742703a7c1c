package com.microsoft.clarity.ej0;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The mini apps' activities opened in this process, newest last, while they live. */
public class a {
    private static final List<WeakReference<Activity>> OPENED = new ArrayList<>();

    public static synchronized void e(Activity activity) {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            Activity opened = OPENED.get(i).get();
            if (opened == null || opened.isDestroyed()) {
                OPENED.remove(i);
            }
        }
        OPENED.add(new WeakReference<>(activity));
    }
}
