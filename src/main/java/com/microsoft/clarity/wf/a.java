package com.microsoft.clarity.wf;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the advisor and campaign screens: month numbers ("01" to "12") to English month
 * names, and epoch-millisecond timestamps to "dd MMM yyyy".
 */
public class a {

    /** "03" gives "Mar"; anything else is given back as it is. */
    public static String a(String month) {
        try {
            return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[Integer.parseInt(month.trim()) - 1];
        } catch (RuntimeException e) {
            return month;
        }
    }

    /** "03" gives "March"; anything else is given back as it is. */
    public static String b(String month) {
        try {
            return new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(month.trim()) - 1];
        } catch (RuntimeException e) {
            return month;
        }
    }

    /** A timestamp in epoch milliseconds as "dd MMM yyyy"; a non-number gives "". */
    public static String c(String timestamp) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(timestamp)));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
