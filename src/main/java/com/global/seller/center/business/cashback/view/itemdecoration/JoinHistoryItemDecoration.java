/*
 * Paints a card-like background behind a vertical list: the first item gets a filled panel with
 * rounded top corners, middle items get a divider strip in their bottom gap, and one stroked
 * rounded border frames the whole RecyclerView. getItemOffsets reserves the gaps that onDraw later
 * fills, so both rely on the same spacing. A single Paint, Path and Rect are reused on every draw,
 * and the paint's style is switched between fill and stroke each pass.
 */
package com.global.seller.center.business.cashback.view.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class JoinHistoryItemDecoration extends RecyclerView.ItemDecoration {
    @ColorInt
    public final int dividerColor;
    @ColorInt
    public final int cardColor;
    public final int spacing;
    public final int radius;
    public final Rect bounds = new Rect();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so only the two top corners are rounded.
     */
    public final float[] cornerRadii;

    public JoinHistoryItemDecoration(@ColorInt int dividerColor, @ColorInt int cardColor, int spacing, int radius) {
        // The stroke width equals spacing and only affects the stroked border drawn at the end of
        // onDraw.
        paint.setStrokeWidth(spacing);
        cornerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        this.dividerColor = dividerColor;
        this.cardColor = cardColor;
        this.spacing = spacing;
        this.radius = radius;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int pos = viewHolder.getAdapterPosition();
        // The first item gets a top inset and no bottom gap, others only a bottom gap: with
        // spacing 16, item 0 gets (16,16,16,0) and item 3 gets (16,0,16,16). A holder with no
        // position (-1) falls into the else branch.
        if (pos == 0) {
            outRect.set(spacing, spacing, spacing, 0);
        } else {
            outRect.set(spacing, 0, spacing, spacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        float width = parent.getWidth();
        int childCount = parent.getChildCount();
        // Reset to FILL on each pass because the previous pass ended in STROKE.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the panel and dividers aligned with items while they
            // animate.
            float offset = child.getTranslationY();
            float bottom = offset + bounds.bottom;
            if (pos == 0) {
                paint.setColor(cardColor);
                path.rewind();
                path.addRoundRect(spacing + 0.0f, spacing + bounds.top + offset, width - spacing, bottom, cornerRadii, Path.Direction.CW);
                c.drawPath(path, paint);
            } else if (pos != state.getItemCount() - 1) {
                float top = bottom - spacing;
                paint.setColor(dividerColor);
                c.drawRect(spacing + 0.0f, top, width - spacing, bottom, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dividerColor);
        // A stroke is centered on its path, so insetting by half the stroke width puts its outer
        // edge on the view edge: with spacing 16 the line sits at 8 and covers 0 to 16, matching
        // the items' side insets.
        float lineHalfWidth = spacing * 0.5f;
        float lineHeight = parent.getHeight() - lineHalfWidth;
        c.drawRoundRect(lineHalfWidth, lineHalfWidth, width - lineHalfWidth, lineHeight, radius, radius, paint);
    }
}
