package com.microsoft.clarity.util;

import android.content.Context;

/**
 * Sizes on the display.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        return com.microsoft.clarity.wd0.b.c(context);
    }
}
