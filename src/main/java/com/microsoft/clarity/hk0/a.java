package com.microsoft.clarity.hk0;

import android.os.Handler;
import android.os.Looper;

/** Runs work of the JS API on the main thread. */
public class a {
    public static final a INSTANCE = new a();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static a f() {
        return INSTANCE;
    }

    public void j(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
