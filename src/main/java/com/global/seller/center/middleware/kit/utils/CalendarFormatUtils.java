package com.global.seller.center.middleware.kit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Writes a calendar's date and time in a date pattern ("yyyy-MM-dd" ...). */
public class CalendarFormatUtils {

    public static String format(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
