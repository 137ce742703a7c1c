package com.microsoft.clarity.ee;

import android.app.Activity;

import com.global.seller.center.middleware.log.AppLogger;

/** Told when a seller page opens: a(activity) notes the page in the plugin module's log. */
public class g {

    public static void a(Activity activity) {
        AppLogger.info("plugin", "page opened: " + activity.getClass().getSimpleName());
    }
}
