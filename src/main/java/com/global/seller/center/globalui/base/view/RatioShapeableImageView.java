/*
 * ShapeableImageView kept to a width-to-height ratio from the ratioCompat attribute or setRatio,
 * using the same two-pass measure as RatioFrameLayout. It measures normally, then, if
 * RatioViewHelper finds the size off the ratio, measures again with exact specs.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class RatioShapeableImageView extends ShapeableImageView {
    private final RatioViewHelper mRatioViewHelper = new RatioViewHelper(this);

    public RatioShapeableImageView(Context context) {
        this(context, null);
    }

    public RatioShapeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioViewHelper.readAttributes(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatioViewHelper.needsRemeasure()) {
            // Example: ratio 2, horizontal, with a first pass of 300 by 100 pixels gives a second
            // pass at exactly 300 by 150.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedHeight(), MeasureSpec.EXACTLY));
        }
    }

    public void setRatio(float ratio) {
        mRatioViewHelper.setRatio(ratio);
    }

    public void setRatio(float ratio, int orientation) {
        mRatioViewHelper.setRatioWithOrientation(ratio, orientation);
    }
}
