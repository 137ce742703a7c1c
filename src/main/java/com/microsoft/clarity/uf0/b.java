package com.microsoft.clarity.uf0;

import android.content.Context;

/**
 * The screen's size in pixels: a its height, b its width.
 */
public class b {

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
