package com.global.seller.center.globalui.recyclerview.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid apart by a margin in dp, between columns and between rows (none at
 * the outer edges).
 */
public class MarginGridDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public MarginGridDecoration(Context context, int marginDp) {
        margin = Math.round(marginDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        int column = position % spans;
        outRect.left = column * margin / spans;
        outRect.right = margin - (column + 1) * margin / spans;
        outRect.top = position >= spans ? margin : 0;
        outRect.bottom = 0;
    }
}
