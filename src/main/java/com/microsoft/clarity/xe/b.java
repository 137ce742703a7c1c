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
 * current part bold and j2 dark, b appends a character, n1 (L3) starts a new part, G3 spans the
 * current part (t4 a link, Q1 a colour, l2 a size), x, f and u append a part, f1 a blank, J2 shows
 * it in a view.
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

    /** Starts a new part at the end of the text. */
    public b L3() {
        return n1();
    }

    /** Appends text as a new part, in bold. */
    public b x(CharSequence text) {
        return n1().c(text).h2();
    }

    /** Appends text as a new part, with the span on it. */
    public b f(CharSequence text, Object span) {
        n1().c(text);
        return G3(span);
    }

    /** Sets the span on the current part. */
    public b G3(Object span) {
        setSpan(span, partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Makes the current part a link to the URL. */
    public b t4(String url, boolean underline) {
        return G3(new com.global.seller.center.router.api.InternalURLSpan(url, underline));
    }

    /** The current part in the colour. */
    public b Q1(int color) {
        return G3(new ForegroundColorSpan(color));
    }

    /** Appends text as a new part in the colour. */
    public b u(CharSequence text, int color) {
        n1().c(text);
        return Q1(color);
    }

    /** Appends a blank of the given width in dp. */
    public b f1(Context context, int dp) {
        final int width = Math.round(dp * context.getResources().getDisplayMetrics().density);
        int start = length();
        append(' ');
        setSpan(new android.text.style.ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return width;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        }, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The current part in the text size, in dp. */
    public b l2(int sizeDp) {
        return G3(new android.text.style.AbsoluteSizeSpan(sizeDp, true));
    }

    /** The current part in the text size, in scaled pixels of the context. */
    public b A3(Context context, int sizeSp) {
        return G3(new android.text.style.AbsoluteSizeSpan(Math.round(sizeSp * context.getResources().getDisplayMetrics().scaledDensity)));
    }

    /** The text built. */
    public b k2() {
        return this;
    }
}
