package com.microsoft.clarity.yd;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Screen sizes; i(text) is the text, "" for none. */
public class h {
    /** The screen's width and height in pixels. */
    public static Point g(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static String i(String text) {
        return text == null ? "" : text;
    }
}
