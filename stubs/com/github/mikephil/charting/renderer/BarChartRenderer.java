// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: draws each bar from the x axis to its value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    public interface BarDataProvider {
        BarData getBarData();
    }

    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        float half = data.getBarWidth() / 2f;
        float base = mTransformer.pixelY(Math.max(mTransformer.yMin, 0));
        for (BarDataSet set : data.getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = mTransformer.pixelY(e.getY() * mAnimator.getPhaseY());
                canvas.drawRect(mTransformer.pixelX(e.getX() - half), Math.min(top, base),
                        mTransformer.pixelX(e.getX() + half), Math.max(top, base), mRenderPaint);
            }
        }
    }
}
