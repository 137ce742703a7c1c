package density;

import android.content.Context;
import android.util.TypedValue;

/**
 * Template sizes to pixels: "np" is a density-independent pixel, "ap" a pixel of a 375-wide
 * design scaled to the screen's width.
 */
public class DensityUtil {

    public static int npToPx(Context context, float np) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, np, context.getResources().getDisplayMetrics()));
    }

    public static int apToPx(Context context, float ap) {
        return Math.round(ap * context.getResources().getDisplayMetrics().widthPixels / 375f);
    }
}
