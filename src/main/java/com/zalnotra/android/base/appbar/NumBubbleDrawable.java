/*
 * Wraps another drawable and draws a count as centred text over it. Size, bounds, state, colour
 * filter, alpha and padding queries pass through to the wrapped drawable, so it lays out and
 * reacts like the original. The text is drawn only when the count is positive, after the base has
 * painted. Its paint is built lazily from the current text colour and size on the first such draw.
 * Counts above 99 are shown as "99+".
 */
package com.zalnotra.android.base.appbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NumBubbleDrawable extends Drawable {

    private Drawable baseDrawable;
    private int number;
    private int textSize = 24;
    private int textColor = Color.WHITE;
    private int innerOffsetText = 0;
    /**
     * Created on the first draw that has a positive number, and innerOffsetText is computed at the
     * same moment.
     */
    private Paint textPaint;

    public NumBubbleDrawable(Drawable base) {
        baseDrawable = base;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The base is painted first so the number lands on top of it.
        baseDrawable.draw(canvas);

        // Zero or negative counts draw only the base.
        if (number > 0) {
            if (textPaint == null) {
                textPaint = new Paint();
                textPaint.setColor(textColor);
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(textSize);

                textPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Half of font top plus bottom. With top -28 and bottom 7 this gives (int) -10.5 =
                // -10, so the baseline sits 10 px below the centre and the glyphs straddle it.
                innerOffsetText = (int) ((fontMetrics.top + fontMetrics.bottom) / 2f);
            }
            Rect rect = getBounds();


            int x = rect.centerX();
            int y = rect.centerY() - innerOffsetText;
            // For example, 150 shows "99+" and 7 shows "7".
            canvas.drawText(number > 99 ? "99+" : String.valueOf(number), x, y, textPaint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        baseDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        super.setChangingConfigurations(configs);
        baseDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(int color, @NonNull PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        baseDrawable.setColorFilter(color, mode);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        baseDrawable.setState(stateSet);
        // The wrapped drawable gets the new state first. The value returned to callers is this
        // drawable's own change flag from super.
        return super.setState(stateSet);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        baseDrawable.setBounds(bounds);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        baseDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getIntrinsicHeight() {
        return baseDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return baseDrawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return baseDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return baseDrawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        baseDrawable.setAlpha(alpha);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
