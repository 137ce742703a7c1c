package com.global.seller.center.globalui.recyclerview.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list apart by a margin in dp (none before the first unless the edges are
 * included; on the items' far side when the layout is reversed).
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public final int margin;
    public boolean reverseLayout;
    public boolean includeEdge;

    public MarginItemDecoration(Context context, int marginDp) {
        margin = Math.round(marginDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean vertical = !(parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally());
        int space = position > 0 || includeEdge ? margin : 0;
        if (reverseLayout) {
            outRect.set(0, 0, vertical ? 0 : space, vertical ? space : 0);
        } else {
            outRect.set(vertical ? 0 : space, vertical ? space : 0, 0, 0);
        }
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }
}
