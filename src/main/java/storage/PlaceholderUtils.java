package storage;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * Small values kept across starts, one preferences file a group.
 */
public class PlaceholderUtils {

    public static boolean getBoolean(String group, String key, boolean defaultValue) {
        return AppContextHolder.getContext().getSharedPreferences(group, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putValue(String group, String key, boolean value) {
        AppContextHolder.getContext().getSharedPreferences(group, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
