package com.microsoft.clarity.zc;

import android.app.Activity;

import com.global.seller.center.middleware.log.AppLogger;

/** Told when a seller page opens: a(activity) notes the page in the product module's log. */
public class c {

    public static void a(Activity activity) {
        AppLogger.info("product", "page opened: " + activity.getClass().getSimpleName());
    }
}
