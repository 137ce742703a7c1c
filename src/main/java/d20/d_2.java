package d20;

import android.view.View;

/**
 * Measure specs of DinamicX layouts.
 */
public class d_2 {

    /** The spec of a height with no limit, for content that takes the height it needs. */
    public static int e() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
