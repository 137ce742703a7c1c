/*
 * Extends AutoScrollHost with sizing from a RatioViewHelper. The constructor has the helper read
 * the ratio attributes. onMeasure measures normally and then, when the helper asks for it,
 * measures again at the helper's adjusted size. Both setRatio variants forward new ratios to the
 * helper.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.base.view.RatioViewHelper;

public class RatioAutoScrollHost extends AutoScrollHost {

    private final RatioViewHelper mRatioViewHelper;

    public RatioAutoScrollHost(@NonNull Context context) {
        this(context, null);
    }

    public RatioAutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses autoScrollHostStyle as the default style attribute, so theme-level defaults apply
        // when no style is given.
        this(context, attrs, com.sc.lazada.R.attr.autoScrollHostStyle);
    }

    public RatioAutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatioAutoScrollHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRatioViewHelper = new RatioViewHelper(this);
        mRatioViewHelper.readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The second pass uses EXACTLY specs, so the superclass and its children are measured at
        // the adjusted width and height rather than under the parent's original constraints.
        if (mRatioViewHelper.needsRemeasure()) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mRatioViewHelper.getAdjustedHeight(), MeasureSpec.EXACTLY)
            );
        }
    }

    public void setRatio(float ratio) {
        mRatioViewHelper.setRatio(ratio);
    }

    public void setRatio(float ratio, int adjustViewBounds) {
        mRatioViewHelper.setRatioWithOrientation(ratio, adjustViewBounds);
    }
}
