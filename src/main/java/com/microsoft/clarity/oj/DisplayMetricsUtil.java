package com.microsoft.clarity.oj;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes and unit conversion on the display's metrics. */
public class DisplayMetricsUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to px. */
    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /** dp to px. */
    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    /** sp to px. */
    public static int spToPx(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    /** A text size in sp, to px. */
    public static float spToPxFloat(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /** px to dp. */
    public static int pxToDp(int px) {
        return Math.round(px / metrics().density);
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Whether the app may open a screen from the background: from Android 10 only with the
     * overlay permission.
     */
    public static boolean canStartActivityFromBackground(Activity activity) {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || android.provider.Settings.canDrawOverlays(activity);
    }
}
