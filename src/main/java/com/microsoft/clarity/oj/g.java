package com.microsoft.clarity.oj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: d(millis) is that day as yyyy-MM-dd, e(millis, pattern) the time in the pattern,
 * a(text, pattern) the time a text in the pattern names (0 when it names none), f(millis) the date
 * and time as yyyy-MM-dd HH:mm.
 */
public class g {

    public static String d(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String e(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String f(long millis) {
        return e(millis, "yyyy-MM-dd HH:mm");
    }

    public static long a(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
