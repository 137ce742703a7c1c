/*
 * A GridView that measures itself tall enough for all its rows instead of limiting itself to the
 * parent's height, so its full content can sit inside a scrolling parent. It also tells its
 * adapter to refresh every time it is attached to a window.
 */
package com.global.seller.center.business.dynamic.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.global.seller.center.middleware.log.AppLogger;

public class HeightAdaptiveGridView extends GridView {

    public HeightAdaptiveGridView(Context context) {
        super(context);
    }

    public HeightAdaptiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightAdaptiveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        AppLogger.debug("dynamic_fw", "onAttachedToWindow");
        // The adapter must be a BaseAdapter or this cast throws; with no adapter set, nothing
        // happens.
        BaseAdapter adapter = (BaseAdapter) getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The parent's height limit is replaced by AT_MOST with a very large size;
        // Integer.MAX_VALUE >> 2 still fits in a MeasureSpec's size bits, so GridView measures the
        // full height of its rows.
        int myHeightMeasureSpec  = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, myHeightMeasureSpec);
    }
}
