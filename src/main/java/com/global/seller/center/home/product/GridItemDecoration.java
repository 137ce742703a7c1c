/*
 * Reserves and paints gaps between the items of a RecyclerView driven by a GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets shares horizontalSpacing across each row's columns
 * and adds verticalSpacing below each item, dropping that bottom gap for last-row items unless
 * includeEdge is set. onDrawOver then fills the gaps with a ColorDrawable of the given color.
 * Horizontal strips are drawn first, then vertical ones. Span count and last-row tests are
 * recomputed from the layout manager and the adapter's item count on each call.
 */
package com.global.seller.center.home.product;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height of the gap reserved and painted below each item.
     */
    public int verticalSpacing;
    /**
     * When true, last-row items also keep and paint their bottom gap.
     */
    public boolean includeEdge;
    /**
     * The total that getItemOffsets splits between an item's left and right offsets; it is also
     * the width of each vertical strip.
     */
    public int horizontalSpacing;
    public Drawable divider;

    public GridItemDecoration(int verticalSpacing, int horizontalSpacing, int color, boolean includeEdge) {
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        // A single drawable is reused for every strip; only its bounds change between draws.
        divider = new ColorDrawable(color);
    }

    /**
     * Returns -1 for any other layout manager, including none at all.
     */
    public final int getSpanCount3(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public final boolean isBottomEdgeItem(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        boolean isBottomEdgeItem = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            isBottomEdgeItem = isInLastRow(itemPosition, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                isBottomEdgeItem = isInLastRow(itemPosition, spanCount, childCount);
            } else if ((itemPosition + 1) % spanCount == 0) {
                isBottomEdgeItem = true;
            }
        }
        return isBottomEdgeItem;
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            int spanCount = getSpanCount3(parent);
            // This row test takes the child's layout position and the adapter's item count, as
            // getItemOffsets does.
            int position = parent.getChildLayoutPosition(child);
            if (isBottomEdgeItem(parent, position, spanCount, parent.getAdapter().getItemCount()) && !includeEdge) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip spans the child's width plus its side margins and starts just under its
            // bottom margin, verticalSpacing tall.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + verticalSpacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildViewHolder(child).getAdapterPosition();
            int spanCount = getSpanCount3(parent);
            // Items whose next index is a multiple of spanCount get no strip on their right; with
            // spanCount 3, positions 2, 5 and 8 are skipped.
            if (((position + 1) % spanCount) == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            // Extended by verticalSpacing so the strip also covers the corner where it meets the
            // horizontal strip below.
            int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;

            int left = child.getRight() + params.rightMargin;
            int right = left + horizontalSpacing;
            // Pulling right back by horizontalSpacing leaves the last attached child a zero-width
            // strip.
            if (i == (childCount - 1)) {
                right -= horizontalSpacing;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount3(parent);
        int childCount = parent.getAdapter().getItemCount();
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position < 0) {
            return;
        }
        // Each item gives up the same total width, so all columns stay equal, and the right offset
        // of one column plus the left offset of the next adds up to horizontalSpacing. With
        // spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0. Each gap is therefore 20 + 10 = 30.
        int column = position % spanCount; // item column
        outRect.set(column * horizontalSpacing / spanCount,
                0,
                horizontalSpacing - (column + 1) * horizontalSpacing / spanCount,
                isBottomEdgeItem(parent, position, spanCount, childCount)?
                        // 如果是最後一行，則不需要繪製底部
                        (includeEdge? verticalSpacing : 0)
                        : verticalSpacing);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the children are drawn, so the strips land in the reserved gaps on top of the
        // row content.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public final boolean isInLastRow(int childPosition, int spanCount, int childCount) {
        // With 7 items and 3 spans, the remainder 1 leaves only position 6 in the last row. With 6
        // items the remainder is 0, so positions 3 to 5 form a full last row.
        int childInLastRowCount = childCount % spanCount;
        boolean inLastRow = false;
        if(0 == childInLastRowCount) {
            if(childPosition >= childCount - spanCount) {
                inLastRow = true;
            }
        } else {
            if(childPosition >= childCount - childInLastRowCount) {
                inLastRow = true;
            }
        }
        return inLastRow;
    }

}
