package com.microsoft.clarity.zi0;

import android.graphics.Color;

/** The map's colours: a page writes "#RRGGBBAA" (alpha last) or "#RRGGBB"; Android wants alpha first. */
public class d {

    public static int c(String color) {
        if (color.length() == 9 && color.charAt(0) == '#') {
            int rgba = (int) Long.parseLong(color.substring(1), 16);
            return (rgba >>> 8) | (rgba << 24);
        }
        return Color.parseColor(color);
    }
}
