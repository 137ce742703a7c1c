/*
 * Frame layout whose height is its measured width times a height-to-width factor, taken from the
 * ratioWidth and ratioHeight attributes (default 1 each) or from setRatio. onMeasure measures once
 * for the width, then again with both sizes exact so children fit the final box.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;

public class RatioWidthFrameLayout extends FrameLayout {
    private float radio = 1;

    public RatioWidthFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioWidthFrameLayout);
        int widthSize = a.getInt(R.styleable.RatioWidthFrameLayout_ratioWidth, 1);
        int heightSize = a.getInt(R.styleable.RatioWidthFrameLayout_ratioHeight, 1);
        a.recycle();
        setRatio(widthSize, heightSize);
    }

    public void setRatio(int width, int height) {
        // For 16:9 the factor is 9/16 = 0.5625; a zero width makes it infinite.
        radio = (float) (1.0 * height / width);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Truncates: width 1080 times 0.5625 is 607.5, giving 607.
        int height = (int) (width * radio);

        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }
}
