package com.microsoft.clarity.zi;

/**
 * Number helpers: V(text, fallback) reads a long, or gives the fallback when the text is none.
 */
public class l {

    public static long V(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
