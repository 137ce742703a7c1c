/*
 * Extends a line chart so that two fixed highlights stay shown beside the touched point.
 * highlightRange sorts a copy of the entries with comparator d and keeps the first and last as
 * minHighlight and maxHighlight. The highlightValue override rebuilds the highlight array as those
 * two plus a copy of the touched highlight flagged as a touch point. drawMarkers passes that flag
 * to a ChartMarkView before each marker is drawn. ChartHighlight adds the touch-point and
 * latest-point flags that both custom charts read.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.microsoft.clarity.wf.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomLineChart extends LineChart {

    public Highlight minHighlight;
    public Highlight maxHighlight;

    public CustomLineChart(Context context) {
        this(context, null);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Null or single-entry lists are ignored. The list is copied before sorting so the caller's
     * order is untouched.
     */
    public void highlightRange(List<Entry> datas) {
        if (datas == null) {
            return;
        }
        if (datas.size() <= 1) {
            return;
        }

        List<Entry> entries = new ArrayList<>(datas);

        Collections.sort(entries, new d());

        Entry min = entries.get(0);

        Entry max = entries.get(entries.size() - 1);

        minHighlight = new ChartHighlight(min.getX(), min.getY(), 0);
        // Each highlightValue call passes through the override below. The final highlightValues
        // call then sets the array to exactly these two highlights, neither flagged as a touch
        // point.
        highlightValue(minHighlight);

        maxHighlight = new ChartHighlight(max.getX(), max.getY(), 0);
        highlightValue(maxHighlight);

        highlightValues(new Highlight[]{minHighlight, maxHighlight});
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int entryIndex = set.getEntryIndex(e);
            // Skips entries beyond the animation's progress, for example index 6 of 10 when phaseX
            // is 0.5.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            float[] pos = getMarkerPosition(highlight);

            int[] location = new int[2];
            getLocationOnScreen(location);

            int[] markerLocation = new int[2];
            ((MarkerView) mMarker).getLocationOnScreen(markerLocation);

            // Set before refreshContent so the marker can draw the touched point differently from
            // the two fixed highlights.
            if (highlight instanceof ChartHighlight && mMarker instanceof ChartMarkView) {
                ((ChartMarkView) mMarker).setCurrentIsTouchPoint(((ChartHighlight) highlight).isTouchPoint());
            }

            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    public void highlightValue(Highlight highlight, boolean callListener) {

        Entry e = null;

        if (highlight == null)
            mIndicesToHighlight = null;
        else {
            if (mLogEnabled)
                Log.i(LOG_TAG, "Highlighted: " + highlight.toString());

            e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                mIndicesToHighlight = null;
                highlight = null;
            } else {

                ChartHighlight realHighlight = new ChartHighlight(highlight.getX(), highlight.getY(), highlight.getDataSetIndex());
                // The return value of assignTouchPoint is just the assigned flag and is not needed
                // here.
                ChartHighlight.assignTouchPoint(realHighlight, true);

                // The touched highlight is placed after the two fixed ones; a touch with no
                // matching entry clears all three.
                mIndicesToHighlight = new Highlight[]{minHighlight, maxHighlight, realHighlight};
            }

        }

        // set the indices to highlight
        setLastHighlighted(mIndicesToHighlight);

        if (callListener && mSelectionListener != null) {

            if (!valuesToHighlight())
                mSelectionListener.onNothingSelected();
            else {

                // notify the listener
                mSelectionListener.onValueSelected(e, highlight);
            }
        }

        // redraw the chart
        invalidate();
    }


    /**
     * Both flags default to false. touchPoint is read by CustomLineChart and latestPoint by
     * CustomCombinedChart when choosing how a marker is drawn.
     */
    public static class ChartHighlight extends Highlight {

        public boolean touchPoint = false;

        public boolean latestPoint = false;

        public ChartHighlight(float x, float y, int dataSetIndex) {
            super(x, y, dataSetIndex);
        }

        public boolean isLatestPoint() {

            return latestPoint;
        }

        public boolean isTouchPoint() {
            return touchPoint;
        }

        public void setLatestPoint(boolean point) {
            latestPoint = point;
        }

        public void setTouchPoint(boolean point) {
            touchPoint = point;
        }

        /**
         * Returns the value just assigned, so the result always equals the touchPoint argument.
         */
        public static boolean assignTouchPoint(ChartHighlight highlight, boolean touchPoint) {
            return highlight.touchPoint = touchPoint;
        }

        public static boolean readTouchPoint(ChartHighlight highlight) {
            return highlight.touchPoint;
        }
    }
}
