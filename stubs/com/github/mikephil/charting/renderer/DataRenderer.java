// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: draws a chart's data in its content rectangle.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Transformer mTransformer;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mTransformer = new Transformer(viewPortHandler);
    }

    public void setTransformer(Transformer transformer) {
        mTransformer = transformer;
    }

    public abstract void drawData(Canvas canvas);

    public void drawExtras(Canvas canvas) {
    }
}
