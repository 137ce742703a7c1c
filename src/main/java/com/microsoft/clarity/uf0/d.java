package com.microsoft.clarity.uf0;

import android.content.Context;

import common.DisplayUtils;

/**
 * The live screens' dp to pixel conversion.
 */
public class d {

    public static int a(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
