/*
 * Overlays a notification badge on an icon: either a small coloured dot, or a filled circle with a
 * white ring and the count. The badge sits at pixel offsets up and to the right of the icon
 * centre. setShowNotification picks the count and the mode, and nothing is drawn over the base
 * while the count is zero or negative. Bounds, state, filters and alpha go to the wrapped base,
 * which is mutated so that tinting changes only this instance. The fill and text paints are cached
 * on first use, while the ring paint is rebuilt on each draw.
 */
package com.zalnotra.android.base.appbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class OverflowDrawable extends Drawable {

    /**
     * Mode values for setShowNotification; any other mode draws only the base.
     */
    private static final int VIEW_DOT = 0;
    private static final int VIEW_NUM = 1;

    private Drawable baseDrawable;
    private int countValue = 0;
    private int viewType = VIEW_DOT;

    private int bubbleColor = 0xfff57224;
    private int textColor = Color.WHITE;
    private int dotRadius = 6;
    private int dotOffsetX = 24;
    private int dotOffsetY = 36;
    private int numRadius = 21;
    private int numOffsetX = 21;
    private int numOffsetY = 27;
    private int numTextSize = 24;
    private int innerOffsetText = 0;
    /**
     * Width of the white ring around the number bubble. It starts at 0 and is accepted only up to
     * numRadius.
     */
    private int outSideWidth;

    private Paint textPaint;
    private Paint bgPaint;

    public OverflowDrawable(Drawable base) {
        if (base != null) {
            // mutate gives the wrapper its own state, so tint and filter changes do not reach
            // other drawables loaded from the same resource.
            baseDrawable = DrawableCompat.wrap(base).mutate();
        } else {
            baseDrawable = null;
        }
    }

    private Paint getBubbleBgPaint() {
        if (bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(bubbleColor);
            bgPaint.setAntiAlias(true);
        }
        return bgPaint;
    }

    /**
     * Not cached, so a changed outSideWidth takes effect on the next draw.
     */
    private Paint getBubbleOutsideBgPaint() {
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(outSideWidth);

        return bgPaint;
    }

    private Paint getBubbleTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(numTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Half the font box's top plus bottom. Subtracting it from the circle centre places
            // the baseline so the glyphs are vertically centred in the bubble.
            innerOffsetText = (int)((fontMetrics.top + fontMetrics.bottom) / 2f);
        }
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        baseDrawable.draw(canvas);

        if (countValue > 0 && viewType == VIEW_DOT) {
            Rect rect = getBounds();
            // With the defaults, the dot centre is 24 px right of and 36 px above the bounds
            // centre.
            int x = rect.centerX() + dotOffsetX;
            int y = rect.centerY() - dotOffsetY;
            canvas.save();
            canvas.drawCircle(x, y, dotRadius, getBubbleBgPaint());
            canvas.restore();
        } else if (countValue > 0 && viewType == VIEW_NUM) {
            Rect rect = getBounds();
            int x = rect.centerX() + numOffsetX;
            int y = rect.centerY() - numOffsetY;
            canvas.save();
            // The fill shrinks by the ring width, and the ring's stroke is centred half a width
            // inside numRadius. With numRadius 21 and width 4, the fill radius is 17 and the ring,
            // at radius 19, spans 17 to 21.
            canvas.drawCircle(x, y, (numRadius - outSideWidth), getBubbleBgPaint());
            canvas.drawCircle(x, y, (numRadius - (outSideWidth / 2)), getBubbleOutsideBgPaint());
            // Counts above 99 show "99+" to fit the bubble.
            String text = (countValue > 99 ? "99+" : String.valueOf(countValue));
            // fetched first so that innerOffsetText is initialized before use
            Paint bubbleTextPaint = getBubbleTextPaint();
            canvas.drawText(text, x, y - innerOffsetText, bubbleTextPaint);
            canvas.restore();
        }
    }

    public void setBaseDrawableColor(@ColorInt int color) {
        if (baseDrawable != null) {
            // Tinting the mutated wrapper and invalidating redraws the icon in the new colour; a
            // null base is left untouched.
            DrawableCompat.setTint(baseDrawable, color);
            invalidateSelf();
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

    public void setDotOffset(int offsetX, int offsetY) {
        this.dotOffsetX = offsetX;
        this.dotOffsetY = offsetY;
    }

    public void setNumOffset(int offsetX, int offsetY) {
        this.numOffsetX = offsetX;
        this.numOffsetY = offsetY;
    }

    public void setOutSideWidth(int width) {
        // Rejecting widths above numRadius keeps the inner fill radius, numRadius minus width,
        // from going negative.
        if ( width > numRadius ) {
            return;
        }
        this.outSideWidth = width;
    }

    /**
     * number is the displayed count and viewType is VIEW_DOT (0) or VIEW_NUM (1). Nothing is
     * invalidated here, so the change appears on the next draw.
     */
    public void setShowNotification(int number, int viewType) {
        this.countValue = number;
        this.viewType = viewType;
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        baseDrawable.setState(stateSet);
        return super.setState(stateSet);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        baseDrawable.setBounds(bounds);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (baseDrawable != null) {
            baseDrawable.setColorFilter(colorFilter);
        }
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

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    public void setNumRadius(int numRadius) {
        this.numRadius = numRadius;
    }

    public void setNumTextSize(int numTextSize) {
        this.numTextSize = numTextSize;
    }
}
