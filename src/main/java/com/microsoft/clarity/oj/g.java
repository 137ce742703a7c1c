package com.microsoft.clarity.oj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: d(millis) is that day as yyyy-MM-dd.
 */
public class g {

    public static String d(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
