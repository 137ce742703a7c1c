package com.microsoft.clarity.rg;

import android.content.res.Resources;

/**
 * Text sizes: a size in pixels as the sp value TextView.setTextSize takes.
 */
public class c {
    public static float a(float px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
