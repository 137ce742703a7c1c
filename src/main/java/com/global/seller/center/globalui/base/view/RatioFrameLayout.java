/*
 * FrameLayout held to a width-to-height ratio taken from the ratioCompat attribute or from
 * setRatio. Measuring takes two passes. The ordinary FrameLayout measure runs first, then
 * RatioViewHelper compares the measured size with the ratio. On a mismatch, the layout and its
 * children are measured again with both sides forced exactly to the adjusted size.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {
    private final RatioViewHelper mRatioViewHelper = new RatioViewHelper(this);

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioViewHelper.readAttributes(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatioViewHelper.needsRemeasure()) {
            // The adjusted sizes are only current right after needsRemeasure has returned true, so
            // they must be read here and not later.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedHeight(), MeasureSpec.EXACTLY));
        }
    }

    public void setRatio(float ratio) {
        mRatioViewHelper.setRatio(ratio);
    }

    /**
     * orientation is one of RatioViewHelper's two constants; a changed value requests a new
     * layout.
     */
    public void setRatio(float ratio, int orientation) {
        mRatioViewHelper.setRatioWithOrientation(ratio, orientation);
    }
}
