package com.microsoft.clarity.z3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Monkey map helpers. */
public class p {

    /** The map name used until one is saved: "map_" and today's date. */
    public static String b() {
        return "map_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
