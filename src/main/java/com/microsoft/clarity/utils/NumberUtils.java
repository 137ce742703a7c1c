package com.microsoft.clarity.utils;

public class NumberUtils {
    /**
     * The number the text holds, or 0 when it holds none.
     */
    public static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
