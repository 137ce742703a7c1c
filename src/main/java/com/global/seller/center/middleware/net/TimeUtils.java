package com.global.seller.center.middleware.net;

import com.zalnotra.android.compat.time.LazTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The server's current time (the local clock corrected by the server's), and times as text. */
public class TimeUtils {

    public static long getCurrentTime() {
        return LazTimeUtil.getServerTimestamp();
    }

    /** The server's current time in milliseconds, as getCurrentTime. */
    public static long b() {
        return getCurrentTime();
    }

    /** A time in milliseconds in a date pattern ("yyyy-MM-dd HH:mm:ss" ...). */
    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
