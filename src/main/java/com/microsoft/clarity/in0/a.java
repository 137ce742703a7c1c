package com.microsoft.clarity.in0;

import android.util.Log;

/** Reports a failure the app caught and went on from. */
public class a {

    public static void b(Throwable error) {
        Log.w("AppError", "caught", error);
    }
}
