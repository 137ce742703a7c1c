/*
 * Sets an activity's status bar colour, choosing a mechanism by Android version. From Lollipop on
 * it paints the system bar background in the given colour, asks for dark status icons and lets
 * content lay out behind the bar. On KitKat it only sets the translucent status flag and ignores
 * the colour, and older versions are left unchanged.
 */
package com.sc.lazada.addproduct.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar transparent tool class
 */

public class StatusBarUtil {

    /**
     * Apply color to status bar
     * @param activity activity
     * @param color color
     */
    public static void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // The light status bar flag takes effect only from Marshmallow. Setting uiOptions
            // replaces every system UI flag the decor view had before.
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // "icon to black"
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }
}
