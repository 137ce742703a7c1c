package com.taobao.windmill.api.basic.utils;

import android.graphics.Color;

/** Colours a page gives as text ("#RRGGBB", "#AARRGGBB", "#RGB" or a colour name). */
public class ColorUtils {

    /** The colour, or def when the text is no colour. */
    public static int parseColor(String color, int def) {
        if (color == null) {
            return def;
        }
        String text = color.trim();
        if (text.length() == 4 && text.charAt(0) == '#') {
            text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2) + text.charAt(3) + text.charAt(3);
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
