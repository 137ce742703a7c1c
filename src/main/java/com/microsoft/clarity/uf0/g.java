package com.microsoft.clarity.uf0;

/**
 * The live screens' text checks: c whether a text is null or blank.
 */
public class g {

    public static boolean c(String text) {
        return text == null || text.trim().isEmpty();
    }
}
