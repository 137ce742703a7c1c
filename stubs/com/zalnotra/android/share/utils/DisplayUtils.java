/* Stand-in for the share SDK's display helper. */
package com.zalnotra.android.share.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
