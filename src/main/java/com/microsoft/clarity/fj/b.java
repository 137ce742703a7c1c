package com.microsoft.clarity.fj;

import android.content.Context;

import java.util.Locale;

/** Wraps a context in a locale. */
public class b {
    public static Context a(Context base, Locale locale) {
        return new com.microsoft.clarity.fj.a(base, locale);
    }
}
