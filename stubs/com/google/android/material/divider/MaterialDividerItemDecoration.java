package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's list divider (Material 1.5, newer than the 1.4 this build can take): a
 * one-pixel line under each row, inset at both ends, the last row's line optional.
 */
public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint();
    private int insetStart;
    private int insetEnd;
    private boolean lastItemDecorated = true;

    public MaterialDividerItemDecoration(Context context, int orientation) {
        paint.setColor(0x19000000);
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerInsetStart(int inset) {
        insetStart = inset;
    }

    public void setDividerInsetEnd(int inset) {
        insetEnd = inset;
    }

    public void setLastItemDecorated(boolean decorated) {
        lastItemDecorated = decorated;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!lastItemDecorated && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            canvas.drawRect(parent.getPaddingLeft() + insetStart, child.getBottom() - 1,
                    parent.getWidth() - parent.getPaddingRight() - insetEnd, child.getBottom(), paint);
        }
    }
}
