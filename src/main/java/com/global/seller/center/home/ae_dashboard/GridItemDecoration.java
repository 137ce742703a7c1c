/*
 * Reserves and paints divider gaps for a RecyclerView whose layout manager is a GridLayoutManager
 * or a StaggeredGridLayoutManager. getItemOffsets gives each item a bottom gap of dividerHeight,
 * except in the last row when includeEdges is false, and splits dividerWidth between each item's
 * left and right sides by column. onDrawOver then paints the one ColorDrawable into those gaps. It
 * first draws a horizontal band under each attached child, then a vertical band to the right of
 * each child that is not in the last column, resetting the drawable's bounds before every draw.
 * Span count and last-row checks are recomputed from the layout manager on every call instead of
 * being cached.
 */
package com.global.seller.center.home.ae_dashboard;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int dividerHeight;
    public int dividerWidth;
    public boolean includeEdges;

    public GridItemDecoration(int dividerHeight, int dividerWidth, int dividerColor, boolean includeEdges) {
        this.dividerHeight = dividerHeight;
        this.includeEdges = includeEdges;
        this.dividerWidth = dividerWidth;
        this.divider = new ColorDrawable(dividerColor);
    }

    public final int getSpanCount2(RecyclerView parent) {
        // -1 is returned for any other layout manager, or when none is set.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 判断是否是最下面一个
     */
    public final boolean isLastInSpan(RecyclerView parent, int pos, int spanCount, int childCount) {
        // For a grid or a vertical staggered grid, this means the item lies in the final row. For
        // a horizontal staggered grid, it means the item ends its column: with spanCount 3, that
        // is positions 2, 5 and 8. Any other layout manager gives false.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isInLastRow(pos, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isInLastRow(pos, spanCount, childCount);
            } else {
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * 画水平分割线
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int spanCount = getSpanCount2(parent);
            // pos here is the child's layout position, and the item count is the whole adapter's,
            // matching getItemOffsets.
            int pos = parent.getChildLayoutPosition(child);
            // The adapter's full item count is used so this last-row test agrees with
            // getItemOffsets. When includeEdges is false, the last row got no bottom offset, so no
            // band is drawn there either.
            if (isLastInSpan(parent, pos, spanCount, parent.getAdapter().getItemCount()) && !includeEdges) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            // The band starts just below the child's bottom margin and is dividerHeight tall, so
            // it fills the bottom offset reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 画垂直分割线
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildViewHolder(child).getAdapterPosition();
            int spanCount = getSpanCount2(parent);
            //最后一列没有右边分割线
            if ((position + 1) % spanCount == 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            //画垂直的divider的时候，设置一样的高度
            final int bottom = child.getBottom() + params.bottomMargin + dividerHeight;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        // A negative layout position means the view has no valid place in the layout, so it gets
        // no offsets from this decoration.
        int pos = layoutParams.getViewLayoutPosition();
        if (pos < 0) {
            return;
        }

        // 按列分摊间隔宽度
        int column = pos % spanCount;
        // With dividerWidth 30 and spanCount 3, column 0 gets left 0 and right 20, column 1 gets
        // left 10 and right 10, and column 2 gets left 20 and right 0. Every item gives up 20 px,
        // so columns keep equal widths, and each adjacent right-plus-left pair adds up to a 30 px
        // gap. Integer division can drop a pixel when dividerWidth is not a multiple of spanCount.
        int childLeftW = column * dividerWidth / spanCount;
        int childRightW = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // 每个item的间隔
        outRect.set(childLeftW, 0, childRightW,
                isLastInSpan(parent, pos, spanCount, childCount) ? (includeEdges ? dividerHeight : 0)
                        : dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the item views, so the bands stay visible even if a child's
        // content reaches into the offset area.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public final boolean isInLastRow(int pos, int spanCount, int childCount) {
        // With spanCount 3, 7 items leave surplus 1, so only position 6 counts as the last row. 6
        // items leave surplus 0, so positions 3 to 5 count.
        int surplus = childCount % spanCount;
        if (surplus == 0) {
            return pos >= childCount - spanCount;
        } else {
            return pos >= childCount - surplus;
        }
    }
}
