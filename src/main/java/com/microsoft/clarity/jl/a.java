package com.microsoft.clarity.jl;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * A debug item of a page (an activity, or one of its fragments): b() marks a touch, c() a drawn
 * frame; the first frame drawn after a touch logs how long it took.
 */
public class a {

    private final String name;
    private long touchedAt;

    public a(Activity activity, Fragment fragment, String name) {
        this.name = name;
    }

    public void b() {
        if (touchedAt == 0) {
            touchedAt = SystemClock.uptimeMillis();
        }
    }

    public void c() {
        if (touchedAt != 0) {
            Log.d("fptOpt", name + " drew " + (SystemClock.uptimeMillis() - touchedAt) + " ms after a touch");
            touchedAt = 0;
        }
    }
}
