/* Stand-in for the share SDK's string/collection helper (not served). */
package com.zalnotra.android.share.utils;

import java.util.Collection;
import java.util.Map;

public class StringUtil {

    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNull(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNull(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isNull(Object[] a) {
        return a == null || a.length == 0;
    }

    public static String toString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
