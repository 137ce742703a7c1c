package com.microsoft.clarity.fj;

import android.content.Context;

import java.util.Locale;

/** Wraps a context in a locale; names the page an activity shows. */
public class b {
    public static Context a(Context base, Locale locale) {
        return new com.microsoft.clarity.fj.a(base, locale);
    }

    /** The page now showing in the context (an activity) is the named page, for tracking. */
    public static void a(Context context, String pageName) {
        if (context instanceof android.app.Activity) {
            com.microsoft.clarity.bl.UTTrackUtil.pageAppear((android.app.Activity) context, pageName);
        }
    }
}
