package com.microsoft.clarity.jl;

import android.os.SystemClock;
import android.util.Log;

/** Logs that a page was created or resumed, with the time. */
public class c {

    public c(String pageName) {
        Log.d("fptOpt", pageName + " at " + SystemClock.uptimeMillis());
    }
}
