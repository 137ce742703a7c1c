package com.microsoft.clarity.yd;

import android.app.Activity;

/** A plugin module bound to the activity it runs in (a_6). */
public class d {

    public Activity a_6;

    public d(Activity activity) {
        this.a_6 = activity;
    }
}
