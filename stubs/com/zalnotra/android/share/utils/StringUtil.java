package com.zalnotra.android.share.utils;

import java.util.Collection;

/** Stand-in for the share SDK's string helpers. */
public class StringUtil {
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNull(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String toString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
