package com.microsoft.clarity.sb;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Fits a help-center or chat-bot page to the keyboard: the page's window resizes when the keyboard
 * opens, so its input stays in sight.
 */
public class a {
    public static void f(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
