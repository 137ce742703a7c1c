package com.taobao.weex.utils;

import android.graphics.Color;

/** Stand-in for the Weex SDK's resource helpers: a page's colour ("#rrggbb", "#aarrggbb", a colour name), transparent when unreadable. */
public class WXResourceUtils {
    public static int getColor(String color) {
        try {
            return Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }
}
