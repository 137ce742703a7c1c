package com.microsoft.clarity.h10;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A day picked for a special price, at midnight in the device's time zone. */
public class b {
    public final Calendar calendar = Calendar.getInstance();

    /** month is zero-based, as DatePicker gives it. */
    public b(int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
    }

    /** The day as shown: "yyyy-MM-dd". */
    public String a() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** The day in milliseconds since the epoch. */
    public long b() {
        return calendar.getTimeInMillis();
    }
}
