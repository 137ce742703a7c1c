package com.microsoft.clarity.gf;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour parsing: a("#RRGGBB", fallback) gives the colour, or the fallback when it is empty or
 * not a colour.
 */
public class c {

    public static int a(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
