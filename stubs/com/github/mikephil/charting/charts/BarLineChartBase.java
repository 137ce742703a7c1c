// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart with x and y axes: it fits the axes to the data, draws
// the grid, labels and data, and highlights the value nearest a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float[] mViewPortOffsets;
    protected boolean mHighlightPerDrag = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDrawGridBackground;
    protected int mMaxVisibleCount = 100;
    protected float mMinXRange;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setVisibleXRangeMinimum(float range) {
        mMinXRange = range;
    }

    /** Fixed offsets (px) of the content from the view's edges instead of room for the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = Math.max(mData.getXMax(), xMin + mMinXRange);
        mXAxis.calculate(xMin - xPadding(), xMax + xPadding());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Room kept at both x ends, so that bars are not cut. */
    protected float xPadding() {
        return 0f;
    }

    protected void calculateOffsets() {
        float density = getResources().getDisplayMetrics().density;
        if (mViewPortOffsets != null) {
            mViewPortHandler.contentRect.set(mViewPortOffsets[0], mViewPortOffsets[1],
                    getWidth() - mViewPortOffsets[2], getHeight() - mViewPortOffsets[3]);
            return;
        }
        float label = 12 * density + mXAxis.getTextSize() * density;
        float left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? 36 * density : 8 * density;
        float right = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? 36 * density : 8 * density;
        boolean bottomLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean topLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.contentRect.set(getPaddingLeft() + left, getPaddingTop() + (topLabels ? label : 8 * density),
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - (bottomLabels ? label : 8 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        calculateOffsets();
        mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.setTransformer(mLeftAxisTransformer);
            mRenderer.drawData(canvas);
            mRenderer.drawExtras(canvas);
        }
        drawHighlights(canvas);
        drawMarkers(canvas);
    }

    protected void drawAxes(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        android.graphics.RectF content = mViewPortHandler.contentRect;
        if (mAxisLeft.isEnabled()) {
            int count = mAxisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = mAxisLeft.getAxisMinimum() + (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * i / (count - 1);
                float y = mLeftAxisTransformer.pixelY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    mAxisPaint.setStrokeWidth(density);
                    mAxisPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                    mAxisPaint.setPathEffect(null);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getTextColor());
                    mAxisPaint.setTextSize(mAxisLeft.getTextSize() * density);
                    canvas.drawText(mAxisLeft.getFormattedLabel(value), getPaddingLeft() + 2 * density, y, mAxisPaint);
                }
            }
        }
        if (mXAxis.isEnabled()) {
            mAxisPaint.setColor(mXAxis.getGridColor());
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(mXAxis.getTextColor());
                mAxisPaint.setTextSize(mXAxis.getTextSize() * density);
                mAxisPaint.setTextAlign(Paint.Align.CENTER);
                int count = mXAxis.getLabelCount();
                boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
                float y = top ? content.top - 4 * density : content.bottom + mXAxis.getTextSize() * density + 4 * density;
                for (int i = 0; i < count; i++) {
                    float value = mXAxis.getAxisMinimum() + (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * i / (count - 1);
                    canvas.drawText(mXAxis.getFormattedLabel(value), mLeftAxisTransformer.pixelX(value), y, mAxisPaint);
                }
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            IDataSet<?> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = mLeftAxisTransformer.pixelX(highlight.getX());
            mAxisPaint.setColor(set.getHighLightColor());
            canvas.drawLine(x, mViewPortHandler.contentRect.top, x, mViewPortHandler.contentRect.bottom, mAxisPaint);
        }
    }

    @Override
    public float[] getMarkerPosition(Highlight highlight) {
        float[] pts = {highlight.getX(), highlight.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return pts;
    }

    /** The highlight of the entry nearest in x to a touch at (x, y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = mMaxHighlightDistance;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<?> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(mLeftAxisTransformer.pixelX(e.getX()) - x);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mGestureListener != null) {
            mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mHighlightPerDrag)) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
        }
        if (action == MotionEvent.ACTION_UP && mGestureListener != null) {
            mGestureListener.onChartSingleTapped(event);
            mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        }
        return true;
    }
}
