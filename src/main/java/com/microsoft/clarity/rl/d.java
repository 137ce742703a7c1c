package com.microsoft.clarity.rl;

import android.content.res.Resources;
import android.util.TypedValue;

/** Sizes on the display. */
public class d {

    /** dp to px. */
    public static float a(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
