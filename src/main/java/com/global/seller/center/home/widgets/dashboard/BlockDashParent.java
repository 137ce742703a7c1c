/*
 * Card container whose measured width ignores the size the parent offers but keeps the parent's
 * measure mode; the height spec is passed through unchanged.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

/**
 * Card whose width is a fixed fraction of the value from DisplayMetricsUtil.getScreenWidth(), whatever width the parent offers.
 */
public class BlockDashParent extends CardView {

    /**
     * For example, a screen width of 1080 px gives (int)(1080 × 0.432) = 466 px.
     */
    private static final float widthInScreen = 0.432f;

    public BlockDashParent(Context context) {
        super(context);
    }


    public BlockDashParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockDashParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size in the spec is replaced, so an AT_MOST parent still lets the card end up
        // narrower, while EXACTLY fixes it at this width.
        int width = MeasureSpec.makeMeasureSpec((int) (DisplayMetricsUtil.getScreenWidth() * widthInScreen), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(width, heightMeasureSpec);
    }
}
