package com.microsoft.clarity.jp;

import android.content.Context;

import appconfig.AppConfig;
import contextwrap.ContextWrapHelper;

/** Gives a context the app's language. */
public class a {

    public static void i(Context context) {
        ContextWrapHelper.setLocale(context, AppConfig.getLocale());
    }
}
