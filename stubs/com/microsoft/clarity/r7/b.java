package com.microsoft.clarity.r7;

import android.content.Context;

/** Stand-in for the table library's density helper: dp and sp to pixels. */
public class b {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int d(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
