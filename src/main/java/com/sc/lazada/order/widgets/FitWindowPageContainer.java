/*
 * Records the left, top and right system window insets into mInsets and passes only the bottom
 * inset on to the RelativeLayout's own inset handling. The content therefore gets padding for the
 * bottom bar but extends under the top and side bars. API 19 takes this path in fitSystemWindows,
 * and API 20 and later take it in onApplyWindowInsets. mInsets holds values only after the
 * framework has dispatched insets.
 */
package com.sc.lazada.order.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class FitWindowPageContainer extends RelativeLayout {

    public int[] mInsets = new int[4];

    public FitWindowPageContainer(Context context) {
        super(context, null);
    }

    public FitWindowPageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWindowPageContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean fitSystemWindows(Rect rect) {
        // Only API 19 changes the rect. On newer levels the insets are recorded in
        // onApplyWindowInsets instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            mInsets[0] = rect.left;
            mInsets[1] = rect.top;
            mInsets[2] = rect.right;
            rect.left = 0;
            rect.top = 0;
            rect.right = 0;
        }

        return super.fitSystemWindows(rect);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mInsets[0] = insets.getSystemWindowInsetLeft();
            mInsets[1] = insets.getSystemWindowInsetTop();
            mInsets[2] = insets.getSystemWindowInsetRight();
            // For example, insets of 0, 24, 0, 48 become 0, 0, 0, 48, so super sees only the
            // bottom value.
            insets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
            insets = super.onApplyWindowInsets(insets);
        }

        // Below API 20 the insets are returned unchanged and super is not called.
        return insets;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FitWindowPageContainer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
