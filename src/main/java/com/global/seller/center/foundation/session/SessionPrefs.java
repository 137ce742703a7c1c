package com.global.seller.center.foundation.session;

import android.content.Context;
import android.content.SharedPreferences;

/** The session's named preference files. */
public class SessionPrefs {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static SharedPreferences getPrefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
