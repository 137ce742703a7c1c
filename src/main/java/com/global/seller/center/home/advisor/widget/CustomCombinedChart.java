/*
 * Extends a combined chart so that the last data point stays highlighted while the user touches
 * other points. highlightLast stores a highlight for the last entry in pointHighlight. The
 * highlightValue override rebuilds the highlight array as that stored highlight followed by a copy
 * of the touched one marked as a touch point. drawMarkers tells a RealtimeChartMarkView whether
 * each marker is the latest point. For highlights with data index 1, it shows the entry with the
 * same x from the first data set of the data at index 0. init swaps in renderer c.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.microsoft.clarity.wf.c;

import java.util.List;

public class CustomCombinedChart extends CombinedChart {

    public CustomLineChart.ChartHighlight pointHighlight;

    public CustomCombinedChart(Context context) {
        this(context, null);
    }

    public CustomCombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty list is ignored. Otherwise the highlight uses data set 0 and data index 0,
     * is flagged as the latest point, and becomes the only highlight.
     */
    public void highlightLast(List<Entry> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        Entry entry = datas.get(datas.size() - 1);
        pointHighlight = new CustomLineChart.ChartHighlight(entry.getX(), entry.getY(), 0);
        pointHighlight.setDataIndex(0);
        pointHighlight.setLatestPoint(true);
        highlightValues(new Highlight[]{pointHighlight});
    }

    @Override
    public void init() {
        super.init();
        // Assigned after super.init so that this renderer, not the one set up by the parent, is
        // kept.
        mRenderer = new c(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            Entry entry = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int entryIndex = set.getEntryIndex(entry);
            // For data index 1 the marker's content comes from the first line data set at the same
            // x. entryIndex is still computed from the highlight's own set.
            if (highlight.getDataIndex() == 1) {
                List<Entry> entrys = ((LineDataSet) mData.getDataByIndex(0).getDataSets().get(0)).getEntriesForXValue(entry.getX());
                Entry lineEntry = entrys.get(0);
                entry = lineEntry;
            }
            // Skips entries not yet revealed by the animation: with 10 entries and phaseX 0.5, an
            // entry at index 6 exceeds 5 and gets no marker.
            if (entry == null || ((float) entryIndex > (float) set.getEntryCount() * mAnimator.getPhaseX())) {
                continue;
            }

            float[] pos = getMarkerPosition(highlight);

            // The flag is set before refreshContent so the marker can render the latest point
            // differently from a touched one.
            if (highlight instanceof CustomLineChart.ChartHighlight && mMarker instanceof RealtimeChartMarkView) {
                ((RealtimeChartMarkView) mMarker).setCurrentIsLatestPoint(((CustomLineChart.ChartHighlight) highlight).isLatestPoint());
            }

            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(entry, highlight);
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

                // Copies x, y, data set and data index into a ChartHighlight flagged as a touch
                // point, so the marker can tell it apart from pointHighlight.
                CustomLineChart.ChartHighlight touchPointHighlight = new CustomLineChart.ChartHighlight(highlight.getX(), highlight.getY(), highlight.getDataSetIndex());
                touchPointHighlight.setTouchPoint(true);
                touchPointHighlight.setDataIndex(highlight.getDataIndex());

                // pointHighlight always comes first, and each touch replaces the previous touch
                // highlight. A highlight with no matching entry clears both, including the latest
                // point.
                mIndicesToHighlight = new Highlight[]{pointHighlight, touchPointHighlight};
            }

        }

        // set the indices to highlight
        setLastHighlighted(mIndicesToHighlight);

        // The listener gets the original highlight, not the flagged copy placed in
        // mIndicesToHighlight.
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


}
