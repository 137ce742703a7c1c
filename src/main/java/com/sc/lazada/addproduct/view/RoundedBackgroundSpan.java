/*
 * Draws a span of text as a rounded, coloured pill with its own text size and colour, vertically
 * centred in the line. getSize and draw both measure through measureWidth with a paint copy set to
 * the span's text size, so the width reserved for the span matches the width drawn.
 */
package com.sc.lazada.addproduct.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    public float horizontalPadding;
    public float verticalPadding;
    public float radius;
    public float textSize;
    public int backgroundColor;
    public int textColor;

    /**
     * Reused by every draw call, so drawing keeps no per-call rectangle.
     */
    public final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize, float horizontalPadding, float verticalPadding, float radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.radius = radius;
    }

    public final int measureWidth(CharSequence text, int start, int end, Paint paint) {
        float width = paint.measureText(text.subSequence(start, end).toString());
        // Padding on both sides, rounded: text 40.4 px wide with padding 8 gives round(56.4) = 56.
        return Math.round(horizontalPadding + width + horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Works on a copy so the caller's paint keeps its size and colour for the text around the
        // span.
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(backgroundColor);
        float boxHeight = textSize + verticalPadding + verticalPadding;
        int boxWidth = measureWidth(text, start, end, textPaint);
        rect.left = x;
        rect.right = x + boxWidth;
        // Centres the box in the line: top 0, bottom 60, textSize 30 and vertical padding 5 give
        // boxHeight 40 and rect.top 10.
        rect.top = top + (bottom - top - boxHeight) / 2;
        rect.bottom = rect.top + boxHeight;
        canvas.drawRoundRect(rect, radius, radius, textPaint);
        textPaint.setColor(textColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline is set so the middle of the glyph box, halfway between font top and bottom,
        // lands on the pill's centre.
        canvas.drawText(text, start, end, x + horizontalPadding, rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        return measureWidth(text, start, end, textPaint);
    }
}
