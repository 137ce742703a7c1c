package com.alibaba.analytics.utils;

/**
 * Stand-in for the analytics SDK's string helper (not served): blank is null, empty or only
 * whitespace.
 */
public class StringUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
