package com.microsoft.clarity.zi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds links in server messages. */
public class r {
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    /** The first http(s) link in the message, or "" when it holds none. */
    public static String c(String message) {
        if (message == null) {
            return "";
        }
        Matcher matcher = URL.matcher(message);
        return matcher.find() ? matcher.group() : "";
    }
}
