package com.microsoft.clarity.oj;

/**
 * Value helpers: b(text) is true only for the text "true", in any case.
 */
public class c {

    public static boolean b(String text) {
        return Boolean.parseBoolean(text == null ? null : text.trim());
    }
}
