package com.microsoft.clarity.bv;

import android.app.Activity;
import android.view.View;

/**
 * Shows a live room full screen: the system bars hidden, content under them.
 */
public class b {

    public static void c(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
