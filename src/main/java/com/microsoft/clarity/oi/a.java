package com.microsoft.clarity.oi;

import java.util.Locale;

/**
 * The app's language.
 */
public class a {
    public static Locale locale;

    /** The locale the app's screens use: the chosen one, else the device's. */
    public static Locale f() {
        return locale != null ? locale : Locale.getDefault();
    }
}
