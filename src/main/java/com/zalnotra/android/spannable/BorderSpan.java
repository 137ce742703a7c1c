/*
 * Draws a range's text together with a drawable sized around it, widening the range by a margin
 * and a padding on each side. getSize reports to layout the text width plus both margins and both
 * paddings. draw recomputes that extent, sets the drawable bounds from the start margin edge to
 * the right end across the full line height, draws the text in the span's color, then draws the
 * drawable. Example: width 40, margins 4 and 4, paddings 6 and 6 give size 60, drawable from x+4
 * to x+60, text at x+10.
 */
package com.zalnotra.android.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class BorderSpan extends ReplacementSpan {

	private Drawable mDrawable;
	private int mPaddingStart;
	private int mPaddingEnd;
	private int mMarginStart;
	private int mMarginEnd;
	private int textColor;
	private RectF rect;
	
	public BorderSpan(Drawable d, int color, int paddingStart, int paddingEnd,
			int marginStart, int marginEnd) {
		this.textColor = color;
		this.mDrawable = d;
		this.mPaddingStart = paddingStart;
		this.mPaddingEnd = paddingEnd;
		this.mMarginStart = marginStart;
		this.mMarginEnd = marginEnd;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		// Allocated on the first draw and reused by later draws.
		if (rect == null) {
			rect = new RectF();
		}

		rect.left = x + mMarginStart;
		rect.top = top;
		rect.right = x + measureText(paint, text, start, end) + mMarginStart
				+ mPaddingStart + mPaddingEnd + mMarginEnd;
		rect.bottom = bottom;

		mDrawable.setBounds((int) rect.left, (int) rect.top,
				(int) rect.right, (int) rect.bottom);

		paint.setColor(textColor);
		canvas.drawText(text, start, end, x + mMarginStart + mPaddingStart, y, paint);
		mDrawable.draw(canvas);
	}

	private float measureText(Paint paint, CharSequence text, int start, int end) {
		return paint.measureText(text, start, end);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		return Math.round(paint.measureText(text, start, end)) + mMarginStart
				+ mPaddingStart + mPaddingEnd + mMarginEnd;
	}

}
