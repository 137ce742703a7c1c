package com.microsoft.clarity.aj;

import android.content.Context;
import android.content.SharedPreferences;

/** Named preference files: j(file, key) reads a text ("" when none), k(file, key, value) writes one value. */
public class i {

    private static SharedPreferences prefs(String file) {
        return com.microsoft.clarity.cj.EnvironmentHelper.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String j(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static void k(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
