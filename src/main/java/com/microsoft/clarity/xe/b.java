package com.microsoft.clarity.xe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a text from parts: D3 (C3 empty) starts it, K0 appends text in a text appearance, I a
 * drawable, i and c append, t appends in a colour, h2 makes the
 * current part bold and j2 dark, b appends a character, n1 starts a new part, J2 shows it in a view.
 */
public class b extends SpannableStringBuilder {
    private int partStart;

    private b(CharSequence text) {
        super(text == null ? "" : text);
    }

    public static b D3(CharSequence text) {
        return new b(text);
    }

    public static b C3() {
        return new b("");
    }

    /** Appends text in a text appearance. */
    public b K0(CharSequence text, Context context, int styleRes) {
        int start = length();
        append(text == null ? "" : text);
        setSpan(new TextAppearanceSpan(context, styleRes), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Appends a drawable as one character: aligned by alignment (1 baseline, any other the bottom), with
     * marginStart and marginEnd pixels beside it.
     */
    public b I(Drawable drawable, int alignment, int marginStart, int marginEnd) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = length();
        append('\uFFFC');
        setSpan(new InsetImageSpan(drawable, alignment, marginStart, marginEnd), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** An image span with room on each side. */
    static class InsetImageSpan extends ImageSpan {
        final int marginStart;
        final int marginEnd;

        InsetImageSpan(Drawable drawable, int alignment, int marginStart, int marginEnd) {
            super(drawable, alignment == 1 ? ALIGN_BASELINE : ALIGN_BOTTOM);
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return marginStart + super.getSize(paint, text, start, end, fm) + marginEnd;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            super.draw(canvas, text, start, end, x + marginStart, top, y, bottom, paint);
        }
    }

    public b i(CharSequence text) {
        append(text == null ? "" : text);
        return this;
    }

    public b c(CharSequence text) {
        return i(text);
    }

    public b t(Context context, CharSequence text, int colorRes) {
        int start = length();
        append(text == null ? "" : text);
        setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public b h2() {
        setSpan(new StyleSpan(Typeface.BOLD), partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The current part in the dark title colour. */
    public b j2() {
        setSpan(new android.text.style.ForegroundColorSpan(0xFF111111), partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public b b(char c) {
        append(c);
        return this;
    }

    public b n1() {
        partStart = length();
        return this;
    }

    public void J2(TextView view) {
        view.setText(this);
    }
}
