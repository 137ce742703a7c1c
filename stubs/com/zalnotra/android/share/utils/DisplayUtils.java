package com.zalnotra.android.share.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the share SDK's display helper: the screen's width and height in pixels. */
public class DisplayUtils {
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
