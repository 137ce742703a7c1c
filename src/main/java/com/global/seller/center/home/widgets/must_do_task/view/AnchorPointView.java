/*
 * Draws a horizontal row of indicator marks, one per item, with the item at selectIndex in
 * selectedColor and every other item in unselectedColor. In line mode the selected item becomes a
 * round-capped bar lineWidth long instead of a dot. onMeasure takes its width from
 * computeContentWidth, which uses the same radius, spacing and line width that onDraw steps
 * through, so the two must change together. setSelectIndex redraws; setTotalNum only shows or
 * hides the view.
 */
package com.global.seller.center.home.widgets.must_do_task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class AnchorPointView extends View {

    public int dotSpacing = DisplayMetricsUtil.dpToPx(4);
    public int dotRadius = DisplayMetricsUtil.dpToPx(2);   // Radius of each dot, not its diameter

    @ColorInt
    public int selectedColor = Color.parseColor("#F85606");
    @ColorInt
    public int unselectedColor = Color.parseColor("#4D000000");

    /**
     * One Paint is shared by every mark, so onDraw must set its colour before each draw call.
     */
    public Paint paint;
    public int selectIndex = 0;    // Selected position
    public int totalNum = 5;       // Total number of items

    public boolean drawLine = false;

    /**
     * Worked out once from dotRadius's starting value (2dp times 8, so 16dp in pixels); changing
     * dotRadius later does not change it.
     */
    public int lineWidth = dotRadius * 8;   // Selected state line width

    public AnchorPointView(Context context) {
        this(context, null);
    }

    public AnchorPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(unselectedColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * With radius 2, spacing 4 and 5 items: dots only gives 5*4 + 4*4 = 36; in line mode the
     * selected bar adds lineWidth 16 to its round caps' diameter, giving 5*4 + 4*4 + 16 = 52.
     */
    public final int computeContentWidth() {
        int contentWidth;
        if (drawLine) {
            contentWidth = totalNum * dotRadius * 2 + (totalNum - 1) * dotSpacing + lineWidth;
        } else {
            contentWidth = totalNum * dotRadius * 2 + (totalNum - 1) * dotSpacing;
        }
        return contentWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Marks start at x = dotRadius and y = dotRadius, so the first circle touches the left and
        // top edges; the view's height is not used.
        int startX = dotRadius;
        int centerY = dotRadius;
        for (int i = 0; i < totalNum; i++) {
            if (i == selectIndex) {
                paint.setColor(selectedColor);
                if (!drawLine) {
                    canvas.drawCircle(startX, centerY, dotRadius, paint);
                    startX = startX + dotRadius * 2 + dotSpacing;
                } else {
                    // A line's thickness is the stroke width, so 2 * dotRadius makes the bar as
                    // tall as a dot, and the round caps reach dotRadius past each end.
                    paint.setStrokeWidth(dotRadius * 2);
                    paint.setStrokeCap(Paint.Cap.ROUND); // Round corners at both ends
                    canvas.drawLine(startX, centerY, startX + lineWidth, centerY, paint);
                    // The bar spans startX - dotRadius to startX + lineWidth + dotRadius, so this
                    // step leaves the usual dotSpacing gap before the next dot's left edge.
                    startX = startX + lineWidth + dotSpacing + dotRadius * 2;
                }
            } else {
                paint.setColor(unselectedColor);
                canvas.drawCircle(startX, centerY, dotRadius, paint);
                startX = startX + 2 * dotRadius + dotSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int contentWidth = computeContentWidth();
        // With an AT_MOST width the width becomes the content width, e.g. 36 for five dots of
        // radius 2 and spacing 4, and the height is the spec size as given; in every other case
        // super.onMeasure's result, or the spec sizes, stand.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(contentWidth, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(contentWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    public void setSelectIndex(int selectIndex) {
        // Indexes outside 0 to totalNum - 1 are ignored with no redraw.
        if (selectIndex >= 0 && selectIndex < this.totalNum) {
            this.selectIndex = selectIndex;
            invalidate();
        }
    }

    public void setTotalNum(int totalNum) {
        if (totalNum < 0) {
            return;
        }
        this.totalNum = totalNum;
        // Zero or one item hides the row with GONE, so it takes no layout space.
        if (this.totalNum <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
