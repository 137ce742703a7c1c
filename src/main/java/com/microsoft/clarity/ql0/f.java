package com.microsoft.clarity.ql0;

import android.content.Context;

/** The mock tool's application context: the app's own. */
public class f {

    public static Context a() {
        return com.microsoft.clarity.cj.EnvironmentHelper.getContext();
    }
}
