package vendor.windmill.core.module.common.util;

import android.content.res.Resources;

/** Sizes in dp turned into pixels of this screen. */
public class UrlUtils {

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dip2px(dp);
    }
}
