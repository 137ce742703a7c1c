package com.microsoft.clarity.oj;

import android.os.Build;

/** Status bar mode: d() tells whether pages draw under a translucent status bar. */
public class a {

    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
