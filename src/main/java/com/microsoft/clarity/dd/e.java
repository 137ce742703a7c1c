package com.microsoft.clarity.dd;

import android.app.Activity;

import com.global.seller.center.middleware.log.AppLogger;

/** Told when a seller page opens: a(activity) notes the page in the container module's log. */
public class e {

    public static void a(Activity activity) {
        AppLogger.info("container", "page opened: " + activity.getClass().getSimpleName());
    }
}
