/*
 * Adds spacing around the cells of a two-column grid. Even positions are padded on the right and
 * odd positions on the left.
 */
package com.sc.lazada.order.customreturn.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SummaryItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SummaryItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each side of the column gap gets space, so the columns sit 2×space apart. Top and bottom
        // each get space, so rows sit 2×space apart too.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = space;
            outRect.left = 0;
        } else {
            outRect.left = space;
            outRect.right = 0;
        }
        outRect.bottom = outRect.top = space;
    }
}
