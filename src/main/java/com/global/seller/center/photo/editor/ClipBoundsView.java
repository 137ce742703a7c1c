/*
 * Draws a fixed white grid of filled rectangles: four horizontal bands across the full measured
 * width and two vertical bands, each one stroke thick. init sets the paint and every coordinate
 * once at construction, onDraw reads them on each frame, and onMeasure always reports the same
 * square size.
 */
package com.global.seller.center.photo.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microsoft.clarity.vm.j0;

public class ClipBoundsView extends View {

    public Paint paint;
    public int frameMargin;
    public int frameRight;
    public int frameSize;
    public int frameLeft;
    public int frameBottom;
    public int strokeWidth;

    public ClipBoundsView(Context context) {
        this(context, null);
    }

    public ClipBoundsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipBoundsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors funnel here, so the paint and coordinates exist before the first
     * measure or draw.
     */
    public final void init() {
        strokeWidth = j0.b(1);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        float textSize = strokeWidth / j0.c();
        frameMargin = j0.b(124);
        frameRight = j0.b(240);
        frameSize = j0.b(250);

        // bottom edge of the frame
        frameBottom = j0.b(360);
        frameLeft = j0.b(45 + 74);
        paint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical bands stop two strokes above frameBottom, not one; e.g. with strokeWidth 3 and
        // frameBottom 1080 they cover y 3 to 1074, while the bottom band covers 1077 to 1080.
        canvas.save();
        // draw top line
        canvas.drawRect(0, 0, getMeasuredWidth(), strokeWidth, paint);
        // draw inner horizontal lines
        canvas.drawRect(0, frameLeft, getMeasuredWidth(), frameLeft + strokeWidth, paint);
        // frameLeft and frameRight each place one horizontal band here and one vertical band
        // below, so changing either value moves two lines at once.
        canvas.drawRect(0, frameRight - strokeWidth, getMeasuredWidth(), frameRight, paint);
        // draw bottom line
        canvas.drawRect(0, frameBottom - strokeWidth, getMeasuredWidth(), frameBottom, paint);
        // draw left line
        canvas.drawRect(frameLeft, strokeWidth, frameLeft + strokeWidth, frameBottom - (strokeWidth * 2), paint);
        // draw right line
        canvas.drawRect(frameRight - strokeWidth, strokeWidth, frameRight, frameBottom - (strokeWidth * 2), paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are ignored, so layout parameters such as match_parent do not
        // resize this view.
        setMeasuredDimension(j0.b(360), j0.b(360));
    }
}
