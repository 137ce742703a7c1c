package com.microsoft.clarity.yd;

/** Reads the server's yes/no flags. */
public class a {
    /** "1" and "true" (any case) are yes. */
    public static boolean b(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }
}
