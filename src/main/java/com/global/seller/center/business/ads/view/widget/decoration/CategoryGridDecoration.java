/*
 * Adds pixel gaps around the cells of a grid RecyclerView laid out row by row in spanCount
 * columns. Each cell gets horizontalSpacing dp on the left and verticalSpacing dp below. The first
 * column instead gets 12 dp on the left, the last column gets 12 dp on the right, and cells in the
 * last row get no bottom gap.
 */
package com.global.seller.center.business.ads.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class CategoryGridDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int verticalSpacing;
    public int spanCount;
    public CategoryGridDecoration(int horizontalSpacing, int verticalSpacing, int spanCount) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = DisplayMetricsUtil.dpToPx(horizontalSpacing);
        //不希望每一项都产生下边距
        outRect.bottom = DisplayMetricsUtil.dpToPx(verticalSpacing);

        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (column == 0){
            // With spanCount 1 every cell is both the first and the last column, so it gets 12 dp
            // on both sides.
            outRect.left = DisplayMetricsUtil.dpToPx(12);
        }
        if (column == spanCount-1) {
            outRect.right= DisplayMetricsUtil.dpToPx(12);
        }
        int count = parent.getAdapter().getItemCount();
        // Row is 1-based. With spanCount 3, position 4 gives (4+3)/3 = 2. With count 7, totalRow
        // is (7+2)/3 = 3, so only position 6 loses its bottom gap.
        int row = (position + spanCount) / spanCount;
        // number of rows, counting a partly filled last row
        int totalRow = (count + spanCount - 1) / spanCount;
        if(row == totalRow){
            outRect.bottom= 0;
        }
    }
}
