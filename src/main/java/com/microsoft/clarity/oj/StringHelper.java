package com.microsoft.clarity.oj;

import android.text.TextUtils;

/** String checks, each null-safe. */
public class StringHelper {

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqualIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Whether a contains b. */
    public static boolean contains(String a, String b) {
        return a != null && b != null && a.contains(b);
    }

    /** Empty or only white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Empty. */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** Neither empty nor only white space. */
    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** The value to show: "-" for none. */
    public static String valueOrDash(String s) {
        return isBlank(s) ? "-" : s;
    }
}
