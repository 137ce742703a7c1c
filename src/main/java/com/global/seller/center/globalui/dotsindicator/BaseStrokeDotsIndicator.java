/*
 * Extends the dot indicator so that regular dots are drawn as outlines and one extra filled
 * drawable, selectedDot, marks the selection. Every outline and the fill share dotsColor.
 * selectedDot is drawn after, and so over, the outlined dots. Color, radius and stroke width
 * changes are applied to both the existing dots and selectedDot.
 */
package com.global.seller.center.globalui.dotsindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;

public abstract class BaseStrokeDotsIndicator extends BaseDotsIndicator {

    public int strokeWidth;
    public final GradientDrawable selectedDot;

    public BaseStrokeDotsIndicator(Context context) {
        this(context, null);
    }

    public BaseStrokeDotsIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseStrokeDotsIndicator(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseStrokeDotsIndicator(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray attributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.BaseStrokeDotsIndicator,
                        defStyleAttr, defStyleRes);

        strokeWidth =
                attributes.getDimensionPixelSize(
                        R.styleable.BaseStrokeDotsIndicator_dotsStrokeWidth, strokeWidth);

        attributes.recycle();

        selectedDot = new GradientDrawable();
        selectedDot.setColor(dotsColor);
        selectedDot.setCornerRadius(cornerRadius);
        // In the selected state the shared ColorStateList resolves to its active color, while the
        // outlines use the default entry.
        selectedDot.setState(SELECTED_STATE_SET);
        // Together with verifyDrawable, lets invalidations raised by selectedDot redraw this view.
        selectedDot.setCallback(this);
    }

    @Override
    public GradientDrawable createDot() {
        GradientDrawable dot = super.createDot();
        // Outline only, with no fill color set, so an unselected dot shows as a ring.
        dot.setStroke(strokeWidth, dotsColor);
        return dot;
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who) || (who == selectedDot);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn last so it sits on top, and only while there are dots to indicate.
        if (selectedDot != null && getDotCount() > 0) {
            selectedDot.draw(canvas);
        }
    }

    /**
     * Does not call super, because super would fill the regular dots. Here they are only
     * re-stroked, and only selectedDot is filled.
     */
    @Override
    public void setDotsColor(ColorStateList colorStateList) {
        selectedDot.setColor(colorStateList);
        this.dotsColor = colorStateList;

        for (int i = 0, c = getDotCount(); i < c; i++) {
            GradientDrawable dot = getDot(i);
            dot.setStroke(strokeWidth, colorStateList);
        }

        invalidate();
    }

    @Override
    public void setDotsCornerRadius(int cornerRadius) {
        // The base class resolves a negative radius to half the dot size first.
        super.setDotsCornerRadius(cornerRadius);
        // Reads the resolved radius after super, so a negative argument still gives selectedDot
        // half the dot size.
        selectedDot.setCornerRadius(this.cornerRadius);
    }

    public void setDotsStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            for (int i = 0, count = getDotCount(); i < count; i++) {
                GradientDrawable dot = getDot(i);
                dot.setStroke(strokeWidth, dotsColor);
            }

            invalidate();
        }
    }
}
