package com.microsoft.clarity.qj0;

import android.content.Context;

/** The container's saved values (its own shared preferences). */
public class f {
    private static final String NAME = "windmill_container";

    public static String f(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void j(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
