package com.global.seller.center.middleware.core.nav;

import android.app.Activity;

/** The screen a route path opens. */
public class Target {

    public final Class<? extends Activity> activity;

    public Target(Class<? extends Activity> activity) {
        this.activity = activity;
    }
}
