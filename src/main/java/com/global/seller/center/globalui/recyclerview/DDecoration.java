/*
 * Item decoration that adds spacing around RecyclerView items and paints solid dividers below and
 * to the right of each visible child. getItemOffsets reserves the spacing for each position, using
 * the span count when the layout manager is a grid. onDraw then fills strips of dividerSize with
 * dividerPaint in those gaps. The divider thickness is taken from the left spacing, so the two
 * stay equal.
 */
package com.global.seller.center.globalui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一个封装的通用的RecyclerView Divider分割线的ItemDecoration.
 */
public class DDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线的大小（即高度或宽度）及画笔
     */
    public int dividerSize;
    /**
     * Fill paint shared by every divider strip; setDividerColor changes only its color.
     */
    public Paint dividerPaint;

    /**
     * 间隙大小（范围：四边界）
     */
    public int leftSpacing;
    /**
     * Offsets in pixels written into outRect: left and top go to every item, while right and
     * bottom go only to the positions chosen in getItemOffsets.
     */
    public int rightSpacing;
    public int topSpacing;
    public int bottomSpacing;

    /**
     * @param leftSpacing   left边界间隙宽度
     * @param topSpacing    top边界间隙高度
     * @param rightSpacing  right边界间隙宽度
     * @param bottomSpacing bottom边界间隙高度
     */
    public DDecoration(int leftSpacing, int topSpacing, int rightSpacing,
                       int bottomSpacing, @ColorInt int dividerColor) {
        this.bottomSpacing = bottomSpacing;
        this.leftSpacing = leftSpacing;
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        // Divider thickness reuses the left spacing, so with zero left spacing the strips have
        // zero size and nothing shows.
        dividerSize = leftSpacing;
    }

    /**
     * side边界间隙高度
     *
     * @param outRect The {@link Rect} of offsets to be added around the child view
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager, and any
        // other layout manager throws ClassCastException here; a plain linear layout counts as one
        // span.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int itemCount = layoutManager.getItemCount();
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }

        // Number of items in a partial last row, where 0 means the last row is full; with 10 items
        // and 3 spans it is 1, so only the final item is treated as the last row.
        int childItemPosition = itemCount % spanCount;

        int position = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {


            // Applies to the positions of the last row, whether full or partial. E.g. 9 items,
            // 3 spans: positions 6 to 8 get bottom spacing; 10 items, 3 spans: position 9 only.
            if (childItemPosition == 0 && position > itemCount - spanCount - 1) {
                outRect.bottom = bottomSpacing;
            } else if (childItemPosition != 0 && position > itemCount - childItemPosition - 1) {
                outRect.bottom = bottomSpacing;
            }

            int column = (position + 1) % spanCount;

            outRect.top = topSpacing;
            outRect.left = leftSpacing;
        } else {
            // Both branches test the same bound, so in horizontal lists the last spanCount
            // positions get right spacing whatever the remainder; with 10 items and 3 spans that
            // is positions 7 to 9.
            if (childItemPosition == 0 && position > itemCount - spanCount - 1) {
                outRect.right = rightSpacing;
            } else if (childItemPosition != 0 && position > itemCount - spanCount - 1) {
                outRect.right = rightSpacing;
            }

            // The position that closes each group of spanCount gets bottom spacing: with 3 spans
            // that is positions 2, 5 and 8, and with one span it is every item.
            if ((position + 1) % spanCount == 0) {
                outRect.bottom = bottomSpacing;

            }

            outRect.top = topSpacing;
            outRect.left = leftSpacing;
        }


    }

    /**
     * 在View上以画笔形式绘制分割线
     *
     * @param c      画布
     * @param parent 父类RecyclerView
     * @param state  RecyclerView的状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Iterates only the attached children, so dividers follow what is laid out on screen;
        // because this is onDraw, they are painted beneath the item views.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // Only INVISIBLE children are skipped by visibility, and CommonNoDividtemView
            // instances never get dividers.
            if(view.getVisibility() == View.INVISIBLE){
                continue;
            }
            if (view instanceof CommonNoDividtemView) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            //绘制水平分割线
            int left = view.getLeft();
            int right = view.getRight();
            // The horizontal strip starts just past the bottom margin and spans the child's own
            // width.
            int bottom = view.getBottom() + layoutParams.bottomMargin;
            c.drawRect(left, bottom, right, bottom + dividerSize,
                    dividerPaint);

            //绘制右边垂直分隔线
            int top = view.getTop();
            // The vertical strip sits past the right margin and runs from the child's top to
            // dividerSize below its bottom, so it crosses the horizontal strip when the bottom
            // margin is zero.
            int rbottom = (view.getBottom() + dividerSize);
            int rleft = view.getRight() + layoutParams.rightMargin;
            int rright = view.getRight() + layoutParams.rightMargin + dividerSize;
            c.drawRect(rleft, top, rright, rbottom, dividerPaint);
        }
    }

    /**
     * Changes the paint only and issues no invalidate, so the new color shows on the next redraw.
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        dividerPaint.setColor(dividerColor);
    }
}
