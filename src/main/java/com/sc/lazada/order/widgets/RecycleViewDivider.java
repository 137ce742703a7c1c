/*
 * Draws dividers between RecyclerView children for a linear list and reserves matching space for
 * them. getItemOffsets adds a gap of dividerHeight on one side of each item, and onDraw picks
 * drawHorizontal or drawVertical to paint into that gap. The painting uses the theme or given
 * drawable, a solid color paint, or both. The drawLastDivider flag skips both the gap and the
 * drawing for the adapter's last item.
 */
package com.sc.lazada.order.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the default constructor to get the platform list divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int orientation;
    private Drawable divider;
    /**
     * Gap thickness in pixels; one unless a constructor or setDividerHeight changes it.
     */
    private int dividerHeight = 1;
    /**
     * Only set by the color constructor; when present it is painted after the drawable, over the
     * same bounds.
     */
    private Paint dividerPaint;

    // 布局最后一个分割线显示
    private boolean drawLastDivider = true;

    /**
     * 默认分割线：使用主题的listDivider
     *
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted; anything else throws before
        // any state is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param orientation   列表方向
     * @param drawableId    分割线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable and takes its intrinsic height as the gap size, so a
        // drawable 4px tall reserves a 4px gap.
        divider = context.getResources().getDrawable(drawableId);
        dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线
     *
     * @param orientation   列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // The theme drawable from the delegated constructor is kept, so both it and the color rect
        // are drawn.
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Despite its name this holds the item's adapter position, compared with the last index
        // (item count minus one) to detect the final item.
        int itemCount = parent.getChildLayoutPosition(view);
        int childCount = state.getItemCount();
        --childCount;
        // The final item gets a zero gap when drawLastDivider is false; every other case reserves
        // dividerHeight on one side as the comments below describe.
        if (!drawLastDivider && itemCount == childCount) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // 底部width宽度空白，用于绘制分割线
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            // 右侧width宽度空白，用于绘制分割线
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Vertical orientation draws upright bars to the right of each child; horizontal draws
        // bars beneath each child, matching the gaps from getItemOffsets.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制水平方向分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Bars span the list's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Only children currently attached are visited, and the last adapter item is skipped
            // when drawLastDivider is false.
            if (!drawLastDivider && parent.getChildLayoutPosition(parent.getChildAt(i)) == parent.getAdapter().getItemCount() - 1) {
                /* 最后一条线不需要绘制 */
                continue;
            }

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin: a child ending at 200 with an 8px
            // margin and height 2 gets a bar from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Affects gaps and bars from the next getItemOffsets and onDraw calls; this method requests no
     * new layout itself.
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    /**
     * 绘制垂直方向分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (!drawLastDivider && parent.getChildLayoutPosition(parent.getChildAt(i)) == parent.getAdapter().getItemCount() - 1) {
                /* 最后一条线不需要绘制 */
                continue;
            }

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of the horizontal case: the bar starts right of the child's right margin, is
            // dividerHeight wide and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * * 设置最后一个分割线是否显示
     *
     * @param drawLastDivider true or false
     */
    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

}
