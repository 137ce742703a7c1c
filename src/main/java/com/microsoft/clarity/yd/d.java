package com.microsoft.clarity.yd;

import android.app.Activity;

/** The base of the plugin modules that work on a screen: a_6 the screen. */
public class d {

    public Activity a_6;

    public d(Activity activity) {
        this.a_6 = activity;
    }
}
