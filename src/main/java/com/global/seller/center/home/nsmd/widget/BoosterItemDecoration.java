/*
 * Adds a fixed bottom gap under every grid item and splits the horizontal gap by span index
 * parity, so a two-column grid gets leftAndRightSpace between its columns and none at the outer
 * edges.
 */
package com.global.seller.center.home.nsmd.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BoosterItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpace;
    private int leftAndRightSpace;

    public BoosterItemDecoration(int bottomSpace, int leftAndRightSpace){
        this.bottomSpace = bottomSpace;
        this.leftAndRightSpace = leftAndRightSpace;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.bottom = bottomSpace;
        // The cast requires a GridLayoutManager. The bottom gap is set before this check, so items
        // with no span index still get it. Example: leftAndRightSpace 21 gives 10 per side through
        // integer division.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if(lp == null || lp.getSpanIndex()==-1){
            return;
        }

        if(lp.getSpanIndex() % 2 == 0){
            outRect.right = leftAndRightSpace / 2;
        }else {
            outRect.left = leftAndRightSpace / 2;
        }

    }
}
