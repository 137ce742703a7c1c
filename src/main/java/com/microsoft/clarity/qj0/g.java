package com.microsoft.clarity.qj0;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** The status bar of a mini app's screen. */
public class g {

    /** A light status bar (white, dark icons) above the app's own navigation bar; false gives back the theme's. */
    public static void b(Activity activity, boolean light) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        if (light) {
            window.setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
