/*
 * Draws a row of evenly spaced short tick lines that slides sideways as the user drags, with a
 * taller fixed line in the center, and reports the drag to a listener. onTouchEvent turns finger
 * movement into horizontal distances, scrollBy adds them to scrollOffset and asks for a redraw,
 * and onDraw uses that offset to shift the ticks within one spacing period. The paints and sizes
 * set in init are read by every draw. The listener gets onScrollStart on the first nonzero move of
 * a drag, onScroll on each move, and onScrollEnd on lift.
 */
package com.global.seller.center.middleware.ucrop.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.global.seller.center.middleware.ucrop.UcropResources;

public class HorizontalProgressWheelView extends View {
    /**
     * Filled by each onDraw call, so no Rect is allocated per frame.
     */
    public final Rect clipBounds = new Rect();
    /**
     * Running total of the drag with the sign inverted: dragging right by 10 px lowers it by 10.
     */
    public float scrollOffset;
    /**
     * X of the previous touch event; each move measures its distance from here.
     */
    public float lastTouchX;
    public Paint linePaint, middleLinePaint;

    /**
     * Pixel sizes from dimension resources; lineWidth + lineMargin is the distance from one tick
     * to the next.
     */
    public int lineWidth, lineHeight, lineMargin;
    public int middleLineColor;
    public boolean isScrolling;
    public ScrollingListener scrollingListener;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public HorizontalProgressWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * middleLinePaint is copied from linePaint, so it keeps anti-aliasing and the stroke style,
     * then gets its own color, round cap and width.
     */
    public final void init() {
        middleLineColor = ContextCompat.getColor(getContext(), UcropResources.color.ucrop_color_widget_rotate_mid_line);

        lineWidth = getContext().getResources().getDimensionPixelSize(UcropResources.dimen.ucrop_width_horizontal_wheel_progress_line);
        lineHeight = getContext().getResources().getDimensionPixelSize(UcropResources.dimen.ucrop_height_horizontal_wheel_progress_line);
        lineMargin = getContext().getResources().getDimensionPixelSize(UcropResources.dimen.ucrop_margin_horizontal_wheel_progress_line);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(getResources().getColor(UcropResources.color.ucrop_color_progress_wheel_line));

        middleLinePaint = new Paint(linePaint);
        middleLinePaint.setColor(middleLineColor);
        middleLinePaint.setStrokeCap(Paint.Cap.ROUND);
        middleLinePaint.setStrokeWidth(
                getContext().getResources().getDimensionPixelSize(UcropResources.dimen.ucrop_width_middle_wheel_progress_line)
        );
    }

    /**
     * The reference x moves to this event, so the next move measures only new movement. Example:
     * offset 0, finger goes from x 100 to 130, so distance is 30, offset becomes -30 and the
     * listener gets onScroll(-30, -30).
     */
    public final void scrollBy(MotionEvent event, float distance) {
        scrollOffset -= distance;
        postInvalidate();
        lastTouchX = event.getX();
        if (scrollingListener != null) {
            scrollingListener.onScroll(-distance, scrollOffset);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.getClipBounds(clipBounds);

        // How many tick slots fit in the clip width. Example: width 300, lineWidth 2, lineMargin 8
        // gives a period of 10 and 30 ticks.
        final int linesCount = clipBounds.width() / (lineWidth + lineMargin);
        // The offset is wrapped into one period, so the pattern never shifts by more than one
        // spacing. Java % keeps the sign: offset -33 with period 10 gives -3, moving the ticks 3
        // px right.
        float deltaX = scrollOffset % (lineWidth + lineMargin);

        for (int i = 0; i < linesCount; i++) {
            // Fades the ends: with 30 ticks, linesCount / 4 is 7, so tick 0 gets alpha 0 and tick
            // 3 gets 255 * 3 / 7 = 109; ticks above 22 fade out, so tick 29 gets 255 * 1 / 7 = 36;
            // ticks between are opaque.
            if (i < (linesCount / 4)) {
                linePaint.setAlpha((int) (255 * (i / (float) (linesCount / 4))));
            } else if (i > (linesCount * 3 / 4)) {
                linePaint.setAlpha((int) (255 * ((linesCount - i) / (float) (linesCount / 4))));
            } else {
                linePaint.setAlpha(0xFF);
            }

            // Each tick is half of lineHeight tall, centered vertically, at left + period * i -
            // deltaX.
            canvas.drawLine(-deltaX + clipBounds.left + (lineWidth + lineMargin) * i,
                    clipBounds.centerY() - lineHeight / 4.0f,
                    -deltaX + clipBounds.left + (lineWidth + lineMargin) * i,
                    clipBounds.centerY() + lineHeight / 4.0f,
                    linePaint);
        }

        // Drawn last, so it sits over the ticks. It takes the full lineHeight and stays at the
        // center whatever the scroll.
        canvas.drawLine(clipBounds.centerX(), clipBounds.centerY() - lineHeight / 2.0f,
                clipBounds.centerX(), clipBounds.centerY() + lineHeight / 2.0f, middleLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so after ACTION_DOWN the view keeps getting the rest of
        // the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Sets the starting point, so the first move measures from where the finger went
                // down.
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - lastTouchX;
                // Moves with no horizontal change are skipped, so onScrollStart waits until the
                // finger actually moves sideways.
                if (distance != 0) {
                    if (!isScrolling) {
                        isScrolling = true;
                        if (scrollingListener != null) {
                            scrollingListener.onScrollStart();
                        }
                    }
                    scrollBy(event, distance);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollingListener != null) {
                    isScrolling = false;
                    scrollingListener.onScrollEnd();
                }
                break;
        }
        return true;
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * Updates the paint and calls invalidate, so the new color shows on the next draw. Call it on
     * the UI thread.
     */
    public void setMiddleLineColor(@ColorInt int middleLineColor) {
        this.middleLineColor = middleLineColor;
        middleLinePaint.setColor(this.middleLineColor);
        invalidate();
    }

    /**
     * delta is the negated finger movement of one step; totalDistance is the current scrollOffset.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }
}
