package com.taobao.android.dinamicx.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DinamicX's scroller view: a RecyclerView that keeps the scroll to restore after its
 * next layout.
 */
public class DXNativeRecyclerView extends RecyclerView {

    private int scrollX;

    private int scrollY;

    public DXNativeRecyclerView(Context context) {
        super(context);
    }

    public void needScrollAfterLayout(int x, int y, int contentWidth, int contentHeight) {
        scrollX = Math.min(x, contentWidth);
        scrollY = Math.min(y, contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollX != 0 || scrollY != 0) {
            scrollBy(scrollX, scrollY);
            scrollX = 0;
            scrollY = 0;
        }
    }
}
