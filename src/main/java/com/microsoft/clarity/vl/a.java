package com.microsoft.clarity.vl;

import android.app.Activity;

/** Status bar colour. */
public class a {
    public static void a(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
