package com.microsoft.clarity.f3;

/** String checks. */
public class f {
    /** Null or empty. */
    public static boolean d(String s) {
        return s == null || s.isEmpty();
    }
}
