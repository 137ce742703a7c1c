/*
 * A ReplacementSpan that draws nothing and only changes layout. In fixed mode it takes width
 * pixels of horizontal space; in font-metrics mode it takes no width and raises the line's top
 * instead. A negative width, which the no-argument constructor sets as -1, makes it take no space
 * at all.
 */
package com.global.seller.center.globalui.textview.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WidthSpan extends ReplacementSpan {

    /**
     * span宽度为{@link #width}。
     */
    public static final int MODE_FIXED_WIDTH = 0;

    /**
     * span宽度为0，通过字体度量使行高增加{@link #width}。
     */
    public static final int MODE_FONT_METRICS = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {

    }

    public int mode;
    @Px
    public int width;

    public WidthSpan() {
        this(-1);
    }

    public WidthSpan(@Px int width) {
        this(width, MODE_FIXED_WIDTH);
    }

    public WidthSpan(@Px int width, @OrientationMode int mode) {
        this.width = width;
        this.mode = mode;
    }

    public void setMode(@OrientationMode int mode) {
        this.mode = mode;
    }

    public void setWidth(@Px int width) {
        this.width = width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // A negative width returns 0 before either mode is applied, and fm is left unchanged.
        if (width < 0) {
            return 0;
        }

        // Any mode other than MODE_FIXED_WIDTH goes down the font-metrics path.
        if (mode == MODE_FIXED_WIDTH) {
            return width;
        }

        if (fm != null) {
            // getFontMetricsInt fills fm and returns the font's line spacing; for example width 10
            // and spacing 20 set ascent and top to -30, so the line extends further above the
            // baseline.
            fm.ascent = fm.top  = -width - paint.getFontMetricsInt(fm);
            // With bottom and descent at 0, the span adds nothing below the baseline.
            fm.bottom = 0;
            fm.descent = 0;
        }
        return 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        // nothing to do.
        // width span does not have any content.
    }
}
