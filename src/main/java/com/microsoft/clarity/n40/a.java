package com.microsoft.clarity.n40;

import android.content.Context;

/** Keeps the application context the filters work in. */
public class a {
    public static Context context;

    public static void b(Context c) {
        context = c.getApplicationContext();
    }
}
