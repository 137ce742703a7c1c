package com.microsoft.clarity.aj;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference stores: of(name) one named store (a user id gives that user's store), global() the app's
 * global store. Writes apply at once.
 */
public class PreferenceStore {
    private static final PreferenceStore GLOBAL = new PreferenceStore("global_prefs");
    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    public static PreferenceStore of(String name) {
        return new PreferenceStore("prefs_" + name);
    }

    public static PreferenceStore global() {
        return GLOBAL;
    }

    private SharedPreferences prefs() {
        return com.microsoft.clarity.cj.EnvironmentHelper.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** commit: write before returning. */
    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs().edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
