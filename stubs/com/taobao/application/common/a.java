package com.taobao.application.common;

import android.app.Activity;

import appcontext.AppContextHolder;

/**
 * Stand-in for the APM SDK's application state (not served): e() gives the app preferences the
 * SDK would record; this stand-in records none, so each read gives the caller's default. h() gives
 * the activity on top, from the app's own activity tracking.
 */
public class a {

    public interface Preferences {
        boolean getBoolean(String key, boolean defaultValue);

        String getString(String key, String defaultValue);
    }

    private static final Preferences PREFERENCES = new Preferences() {
        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public String getString(String key, String defaultValue) {
            return defaultValue;
        }
    };

    public static Preferences e() {
        return PREFERENCES;
    }

    public static Activity h() {
        return AppContextHolder.getTopActivity();
    }
}
