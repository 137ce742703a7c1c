package com.global.seller.center.globalui.recyclerview.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the items of a list (none after the last), vertically or horizontally.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable drawable;
    public final int orientation;
    /** Room left free before and after a vertical list's divider, in px. */
    public int insetStart;
    public int insetEnd;

    public DividerItemDecoration(Drawable drawable, int orientation) {
        this.drawable = drawable;
        this.orientation = orientation;
    }

    /** The divider is the android:divider of the attributes, or else the theme's list divider. */
    public DividerItemDecoration(Context context, AttributeSet attrs, int defStyleAttr, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.divider}, defStyleAttr, 0);
        drawable = a.getDrawable(0);
        a.recycle();
        if (drawable == null) {
            TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            drawable = theme.getDrawable(0);
            theme.recycle();
        }
    }

    public void setInsetStart(int insetStart) {
        this.insetStart = insetStart;
    }

    public void setInsetEnd(int insetEnd) {
        this.insetEnd = insetEnd;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return drawable != null && adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft() + insetStart, top, parent.getWidth() - parent.getPaddingRight() - insetEnd, top + drawable.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                drawable.setBounds(left, parent.getPaddingTop(), left + drawable.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(canvas);
        }
    }
}
