package com.microsoft.clarity.oj;

import android.text.TextUtils;

/** String checks, each null-safe. */
public class r {

    public static boolean H(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean G(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean J(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Whether a contains b. */
    public static boolean t(String a, String b) {
        return a != null && b != null && a.contains(b);
    }

    public static boolean q(String a, String b) {
        return t(a, b);
    }

    /** Empty or only white space. */
    public static boolean j0(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Empty. */
    public static boolean k0(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean l0(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** Neither empty nor only white space. */
    public static boolean m0(String s) {
        return !j0(s);
    }

    /** The value to show: "-" for none. */
    public static String V0(String s) {
        return j0(s) ? "-" : s;
    }
}
