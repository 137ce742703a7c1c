package com.taobao.weex.utils;

/** Stand-in for the Weex SDK's value helpers: a number from a page's value, or the default. */
public class WXUtils {

    public static float getFloat(Object value, Float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
