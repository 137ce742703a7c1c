package com.microsoft.clarity.oi;

import java.util.Locale;

/** The app's locale: its language in its country. */
public class a {
    public static Locale f() {
        return new Locale(com.microsoft.clarity.mk.a.t(), com.microsoft.clarity.mk.a.m());
    }
}
