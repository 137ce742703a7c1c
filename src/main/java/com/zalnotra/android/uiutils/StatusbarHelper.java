package com.zalnotra.android.uiutils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar looks.
 */
public class StatusbarHelper {

    /** Draws the content under the status bar, which gets the given opacity of black (0 = clear). */
    public static void setStatusBarStyle(Activity activity, float alpha) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
    }
}
