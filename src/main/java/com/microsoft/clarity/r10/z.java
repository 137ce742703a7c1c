package com.microsoft.clarity.r10;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Status bar helpers: a(activity, color) paints the status bar in the color. */
public class z {
    public static void a(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
