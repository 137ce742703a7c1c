/*
 * Line chart that swaps in the renderer from com.microsoft.clarity.zg.f during init;
 * setSmoothCurves and setLineColor forward to that renderer.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.microsoft.clarity.zg.f;

public class DashboardLineChar extends LineChart {
    public DashboardLineChar(Context context) {
        super(context);
    }

    public DashboardLineChar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardLineChar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // Must follow super.init(), which creates mAnimator and installs the default LineChart
        // renderer that this replaces. Both setters cast mRenderer to f and depend on this
        // replacement.
        mRenderer = new f(this, mAnimator, mViewPortHandler);

    }

    public void setSmoothCurves(boolean enabled) {
        ((f) mRenderer).f(enabled);
    }

    public void setLineColor(int color) {
        ((f) mRenderer).g(color);
    }
}
