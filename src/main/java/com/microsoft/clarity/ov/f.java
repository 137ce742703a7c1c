package com.microsoft.clarity.ov;

import android.content.res.Resources;

/**
 * Converts dp to pixels on the screen's density.
 */
public class f {

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
