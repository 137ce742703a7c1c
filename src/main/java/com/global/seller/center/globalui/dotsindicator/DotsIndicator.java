package com.global.seller.center.globalui.dotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Filled dots; the dot of the current page takes the selected colour of dotsColor, switching to the
 * next dot once the scroll passes half way.
 */
public class DotsIndicator extends BaseDotsIndicator {

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void animateDotTransition(@Nullable GradientDrawable currentDot, @Nullable GradientDrawable nextDot, float positionOffset, boolean forceUpdate) {
        boolean nextSelected = positionOffset >= 0.5f;
        if (currentDot != null) {
            currentDot.setState(nextSelected ? EMPTY_STATE_SET : SELECTED_STATE_SET);
        }
        if (nextDot != null) {
            nextDot.setState(nextSelected ? SELECTED_STATE_SET : EMPTY_STATE_SET);
        }
        invalidate();
    }
}
