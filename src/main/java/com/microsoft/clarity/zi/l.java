package com.microsoft.clarity.zi;

/**
 * Number helpers: V(text, fallback) reads a long, or gives the fallback when the text is none;
 * N(text) reads a decimal amount, 0 when the text is none or no number; S(text) reads an int, 0
 * when the text is none or no number.
 */
public class l {

    public static long V(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public static Double N(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static int S(String text) {
        return (int) V(text, 0);
    }
}
