package com.microsoft.clarity.jk0;

import android.content.Context;

/** Screen units of the mini-app views. */
public class e {
    /** dp to pixels. */
    public static int e(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
