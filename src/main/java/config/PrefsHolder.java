package config;

import android.content.Context;
import android.content.SharedPreferences;

import runtime.AppRuntime;

/**
 * The app's shared preferences.
 */
public class PrefsHolder {

    public static SharedPreferences getPreferences() {
        return AppRuntime.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
