package com.microsoft.clarity.vm;

import android.content.res.Resources;

/** Screen units of the photo editor's views. */
public class j0 {
    /** dp to pixels. */
    public static int b(int dp) {
        return Math.round(dp * c());
    }

    /** The screen density. */
    public static float c() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
