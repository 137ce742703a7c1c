package com.microsoft.clarity.ey;

/**
 * The country the live pages are set to (its code), and whether pages follow it.
 */
public class o {
    public static String countryCode;
    public static boolean applied;

    public static void c(String code, boolean apply) {
        countryCode = code;
        applied = apply;
    }
}
