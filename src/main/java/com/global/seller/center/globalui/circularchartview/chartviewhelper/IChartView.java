/*
 * View-side operations a chart helper relies on: two kinds of redraw request, current width and
 * height, the view's Context, an edit-mode check and a hook that receives updated progress as a
 * float.
 */
package com.global.seller.center.globalui.circularchartview.chartviewhelper;

import android.content.Context;

public interface IChartView {
    public void postInvalidate();

    public void postInvalidateOnAnimation();

    public int getHeight();

    public int getWidth();

    public Context getViewContext();

    public boolean isInEditMode();

    public void onProgressUpdated(float percent);
}
