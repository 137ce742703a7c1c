package com.microsoft.clarity.oj;

import appcontext.AppContextHolder;

/** Process checks: c() tells whether this runs in the app's main process. */
public class o {

    public static boolean c() {
        return AppContextHolder.isMainProcess();
    }
}
