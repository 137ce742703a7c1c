package com.microsoft.clarity.gf;

import android.app.Activity;
import android.view.WindowManager;

/** Keyboard handling of a screen. */
public class a {

    /** The activity's content shrinks above the soft keyboard instead of being covered by it. */
    public static void f(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
