/*
 * A LineChart that swaps in the renderer class h after the standard setup; the constructors and
 * notifyDataSetChanged only delegate to the parent.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.microsoft.clarity.zg.h;

public class MyLineChar extends LineChart {
    public MyLineChar(Context context) {
        super(context);
    }

    public MyLineChar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void init() {
        super.init();
        // This runs after super.init(), so the assignment replaces the renderer the parent
        // created, and h is built with the parent's animator and viewport handler.
        mRenderer = new h(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
