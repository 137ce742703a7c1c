package com.microsoft.clarity.z3;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/** Monkey map helpers. */
public class p {

    /** The map name used until one is saved: "map_" and today's date. */
    public static String b() {
        return "map_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Whether a list of steps is null or empty. */
    public static boolean k(Collection<?> collection) {
        return CommonUtils.isEmpty(collection);
    }

    /** A coordinate the page's script gave (a whole or decimal number) as whole pixels. */
    public static int l(String number) {
        return (int) Double.parseDouble(number.trim());
    }
}
