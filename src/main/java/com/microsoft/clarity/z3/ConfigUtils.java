package com.microsoft.clarity.z3;

import android.content.Context;

import com.microsoft.clarity.v3.a;

/**
 * The monkey tester's settings, kept in its "smart_monkey" preferences; a missing one reads "".
 */
public class ConfigUtils {

    public static String getConfig(String key) {
        Context context = a.e().c();
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences("smart_monkey", Context.MODE_PRIVATE).getString(key, "");
    }
}
