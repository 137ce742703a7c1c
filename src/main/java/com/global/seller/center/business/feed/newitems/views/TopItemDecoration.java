package com.global.seller.center.business.feed.newitems.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a gap of the given pixels after each picture of the chosen products' strip.
 */
public class TopItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public TopItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, padding, 0);
    }
}
