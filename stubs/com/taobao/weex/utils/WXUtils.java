package com.taobao.weex.utils;

/** Stand-in for the Weex SDK's value helpers: a number or a flag from a page's value, or the default. */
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

    public static float getFloat(Object value) {
        return getFloat(value, Float.NaN);
    }

    public static Boolean getBoolean(Object value, Boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString().trim();
        return "true".equalsIgnoreCase(text) ? Boolean.TRUE : "false".equalsIgnoreCase(text) ? Boolean.FALSE : defaultValue;
    }

    public static String getString(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }
}
