/*
 * Draws a ring: a light full circle as the track and a coloured arc for current out of max. Both
 * are sized from the measured width only, so the view is expected to be square.
 */
package com.global.seller.center.home.nsmd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {
    private static final String TAG = "MyCircleProgress";

    //设置一个当前进度百分比，和一个最大进度100
    private int current = 30;
    private int max = 100;
    //弧线宽度
    private float arcWidth = 10;
    private Paint paint = new Paint();
    //圆弧范围需要一个容器
    private Rect rect;
    private RectF rectF;
    //画板宽度
    private float width;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(false);
        rect = new Rect();
        rectF = new RectF();
    }

    /**
     * 进行内容绘制 Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制底部圆弧
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setColor(Color.parseColor("#F2F2F2"));
        // The radius (width - 2*arcWidth)/2 equals half the side of the rectF used below, so the
        // track and the arc line up. Example: width 100 and arcWidth 10 give radius 40 and a rect
        // from 10 to 90.
        canvas.drawCircle(width / 2, width / 2, (width - arcWidth * 2) / 2, paint);

        //绘制运动进度的圆弧
        paint.setColor(Color.parseColor("#E8C303"));
        rectF.set(arcWidth, arcWidth, width - arcWidth, width - arcWidth);
        // The arc starts at the 3 o'clock position and runs clockwise. The sweep uses integer
        // math, so current 30 and max 100 give 108 degrees, and max must not be zero.
        canvas.drawArc(rectF, 0, current * 360 / max, false, paint);
    }

    /**
     * 测量后使用
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
    }

    /**
     * 设置current值
     *
     * @param current
     */

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * Unlike setCurrent, this does not call invalidate, so a new max shows only at the next
     * redraw.
     */
    public void setMax(int max) {
        this.max = max;
    }
}
