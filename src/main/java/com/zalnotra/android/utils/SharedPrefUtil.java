package com.zalnotra.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file; a missing int reads 0.
 */
public class SharedPrefUtil {
    private final SharedPreferences prefs;

    public SharedPrefUtil(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        SPUtils.commit(prefs.edit().putInt(key, value));
    }

    public void clearValue(String key) {
        SPUtils.commit(prefs.edit().remove(key));
    }
}
