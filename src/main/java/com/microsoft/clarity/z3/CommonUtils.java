package com.microsoft.clarity.z3;

import java.util.Collection;

/** The monkey tester's null-safe checks. */
public class CommonUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
