package com.microsoft.clarity.oj;

/**
 * Value helpers: b(text) is true only for the text "true", a(text) only for the text "false", in
 * any case.
 */
public class c {

    public static boolean a(String text) {
        return text != null && "false".equalsIgnoreCase(text.trim());
    }

    public static boolean b(String text) {
        return Boolean.parseBoolean(text == null ? null : text.trim());
    }
}
