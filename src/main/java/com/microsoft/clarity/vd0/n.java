package com.microsoft.clarity.vd0;

/** String checks: b(text) is true for null, empty or blank text, d(text) for any other; a(x, y) when both are the same text, case aside. */
public class n {

    public static boolean a(String x, String y) {
        return x == null ? y == null : x.equalsIgnoreCase(y);
    }

    public static boolean b(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean d(String text) {
        return !b(text);
    }
}
