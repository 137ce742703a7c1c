package com.microsoft.clarity.eh0;

import android.util.Log;

/** Reports the media engine's errors. */
public class s {
    public static void c(int code, Throwable error) {
        Log.w("taopai", "error " + code, error);
    }
}
