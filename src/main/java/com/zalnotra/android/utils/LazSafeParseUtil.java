package com.zalnotra.android.utils;

/**
 * Number parsing that falls back to a default on text that is no number.
 */
public class LazSafeParseUtil {

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
