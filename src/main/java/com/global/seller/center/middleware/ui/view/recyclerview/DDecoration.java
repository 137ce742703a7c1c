/*
 * Item decoration that reserves offsets around the items of a linear or grid RecyclerView and
 * paints divider strips below and to the right of each visible child. getItemOffsets gives every
 * item its top and left offsets and adds bottom or right offsets to certain items depending on
 * orientation. onDraw paints strips spacing thick in the paint colour; it draws before the
 * children, so item content covers any overlap.
 */
package com.global.seller.center.middleware.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DDecoration extends RecyclerView.ItemDecoration {
    /**画笔*/
    public Paint paint;

    /**间距*/
    public int spacing;

    public int topOffset;
    public int bottomOffset;
    public int leftOffset;
    public int rightOffset;
    //颜色分割线
    public DDecoration(int leftOffset,int topOffset,int rightOffset,int bottomOffset,  int color) {
        this.bottomOffset=bottomOffset;
        this.leftOffset=leftOffset;
        this.topOffset=topOffset;
        this.rightOffset=rightOffset;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The drawn strip thickness equals leftOffset.
        spacing=leftOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager;
        // spacecount is the span count, or 1 for a plain list.
        LinearLayoutManager lm =(LinearLayoutManager)parent.getLayoutManager();
        int childCount = lm.getItemCount();

        int spacecount = 1;
        if (lm instanceof GridLayoutManager){
            spacecount = ((GridLayoutManager)lm).getSpanCount();
        }
        // realLastLine is the number of items in a partial last row, or zero when the last row is
        // full.
        int realLastLine = childCount % spacecount;
        int currentPosition = parent.getChildAdapterPosition(view);
        if(lm.getOrientation()== LinearLayoutManager.VERTICAL){
            // The bottom offset goes only to the last row, full or not. For example, 6 items with
            // span 3 give it to positions 3 to 5, and 7 items to position 6.
            if(realLastLine == 0 && currentPosition > childCount - spacecount- 1){
                outRect.bottom=bottomOffset;
            }else if(realLastLine != 0 && currentPosition > childCount - realLastLine - 1){
                outRect.bottom=bottomOffset;
            }
                int currentLine = (currentPosition + 1) % spacecount;
                outRect.top=topOffset;
                outRect.left=leftOffset;


        }else {
            // Both conditions pick the last spacecount positions; for example, 7 items with span 3
            // give a right offset to positions 4 to 6.
            if(realLastLine == 0 && currentPosition > childCount - spacecount- 1){
                outRect.right = rightOffset;
            }else  if(realLastLine != 0 && currentPosition > childCount - spacecount- 1){
                outRect.right = rightOffset;
            }

            // The bottom offset goes to every spacecount-th item: span 3 gives positions 2, 5 and
            // 8, and span 1 gives every item.
            int currentLine = (currentPosition + 1) % spacecount;
            if(currentLine == 0 ){
                outRect.bottom=bottomOffset;
            }
                outRect.top=topOffset;
                outRect.left=leftOffset;


        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();// 获得子 view 的数量
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // INVISIBLE children and CommonNoDividtemView rows get no strips.
            if (child.getVisibility() == View.INVISIBLE){
                continue;
            }
            if (child instanceof  CommonNoDividtemView){
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;//分割线距 recyclerView 左边的距离
            int right;// 分割线距 recyclerView 右边的距离
            int top;//分割线距 recyclerView 顶部的距离
            int bottom;//分割线距 recyclerView 底部的距离
            left=child.getLeft();
            right=child.getRight();
            // Horizontal strip under the child, below its bottom margin, as wide as the child.
            top=child.getBottom()+params.bottomMargin;
            bottom=spacing+top;
            c.drawRect(left, top, right, bottom, paint);
            top=child.getTop();
            // Vertical strip to the right of the child's right margin, extended down by spacing to
            // fill the corner beside the lower strip.
            left=child.getRight()+params.rightMargin;
            bottom=child.getBottom()+spacing;
            right=spacing+left;
            c.drawRect(left, top, right, bottom, paint);
        }

    }

    public void setDividerColor(int color){
        // Takes effect on the next draw, since nothing here triggers an invalidate.
        paint.setColor(color);
    }
}
