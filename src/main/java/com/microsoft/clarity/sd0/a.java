package com.microsoft.clarity.sd0;

/** The address a plugin page is tracked under: its URL without query or fragment. */
public class a {
    public static String b(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        for (char c : new char[]{'?', '#'}) {
            int index = url.indexOf(c);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return url.substring(0, end);
    }
}
