package com.microsoft.clarity.vd0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates: i(date, pattern) is the date written in the pattern, "" for none; a(time, pattern) the
 * same for a time in milliseconds.
 */
public class d {
    public static String i(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String a(long timeMillis, String pattern) {
        return i(new Date(timeMillis), pattern);
    }
}
