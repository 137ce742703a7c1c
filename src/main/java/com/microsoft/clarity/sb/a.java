package com.microsoft.clarity.sb;

import android.app.Activity;

/**
 * Closes the web page's screen once the page is done (a help-center page that hands back).
 */
public class a {
    public static void f(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
