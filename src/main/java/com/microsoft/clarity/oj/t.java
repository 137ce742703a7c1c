package com.microsoft.clarity.oj;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats: a(pattern) formats and parses in that pattern.
 */
public class t {

    public static DateFormat a(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }
}
