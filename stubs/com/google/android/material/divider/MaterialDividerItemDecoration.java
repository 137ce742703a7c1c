// Stand-in for Material's MaterialDividerItemDecoration (material 1.5+, newer than the 1.4.0 that
// Debian's aapt compiles): a line of a colour and thickness between list items, inset at its ends.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final Paint paint = new Paint();
    private final int orientation;
    private int thickness;
    private int insetStart;
    private int insetEnd;
    private boolean lastItemDecorated = true;

    public MaterialDividerItemDecoration(@NonNull Context context, int orientation) {
        this.orientation = orientation;
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0x1F000000);
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerThickness(int thickness) {
        this.thickness = thickness;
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

    private boolean decorated(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return position != RecyclerView.NO_POSITION && (lastItemDecorated || !last);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!decorated(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorated(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                float top = child.getBottom() + child.getTranslationY();
                canvas.drawRect(parent.getPaddingLeft() + insetStart, top, parent.getWidth() - parent.getPaddingRight() - insetEnd, top + thickness, paint);
            } else {
                float left = child.getRight() + child.getTranslationX();
                canvas.drawRect(left, parent.getPaddingTop() + insetStart, left + thickness, parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }
}
