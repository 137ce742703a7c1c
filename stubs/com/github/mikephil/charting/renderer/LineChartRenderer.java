// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: draws each line: its path, fill and circles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    protected void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        Path path = new Path();
        float firstX = 0;
        float lastX = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = mTransformer.pixelX(e.getX());
            float y = mTransformer.pixelY(e.getY() * mAnimator.getPhaseY());
            if (i == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
        }
        if (set.isDrawFilledEnabled() && set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            float fillY = line.getFillFormatter() != null
                    ? line.getFillFormatter().getFillLinePosition(set, mChart) : mTransformer.yMin;
            Path fill = new Path(path);
            fill.lineTo(lastX, mTransformer.pixelY(fillY));
            fill.lineTo(firstX, mTransformer.pixelY(fillY));
            fill.close();
            Drawable drawable = line.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) mViewPortHandler.contentRect.left, (int) mViewPortHandler.contentRect.top,
                        (int) mViewPortHandler.contentRect.right, (int) mViewPortHandler.contentRect.bottom);
                drawable.draw(canvas);
            } else {
                canvas.drawColor((line.getFillAlpha() << 24) | (line.getFillColor() & 0xFFFFFF));
            }
            canvas.restoreToCount(save);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(path, mRenderPaint);
        if (set.getDrawCircles() && set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = mTransformer.pixelX(e.getX());
                float y = mTransformer.pixelY(e.getY() * mAnimator.getPhaseY());
                mRenderPaint.setColor(line.getCircleColor());
                canvas.drawCircle(x, y, line.getCircleRadius(), mRenderPaint);
                if (line.getDrawCircleHole()) {
                    mRenderPaint.setColor(line.getCircleHoleColor());
                    canvas.drawCircle(x, y, line.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }
}
