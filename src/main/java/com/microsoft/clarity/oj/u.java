package com.microsoft.clarity.oj;

/** Number parsing. */
public class u {
    /** The long the text holds, else the fallback. */
    public static long g(String text, long fallback) {
        try {
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The value as a long (a number, or text holding one), else the fallback. */
    public static long g(Object value, long fallback) {
        return value instanceof Number ? ((Number) value).longValue() : g(value == null ? null : value.toString(), fallback);
    }

    /** The long the text holds, else 0. */
    public static long h(String text) {
        return g(text, 0L);
    }
}
