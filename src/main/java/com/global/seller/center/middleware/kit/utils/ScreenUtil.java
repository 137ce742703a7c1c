package com.global.seller.center.middleware.kit.utils;

import android.content.res.Resources;

/**
 * Screen size in pixels, and dp converted to pixels.
 */
public class ScreenUtil {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
