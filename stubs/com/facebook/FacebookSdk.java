package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry (a sign-in and social SDK that is not rebuilt here): it
 * only records that the app initialized it.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
