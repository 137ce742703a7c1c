/*
 * Wraps a line chart that plots performance points in list order and labels the x axis with each
 * point's own text. setChartData turns each point into an entry whose x is its list index and
 * whose data is its label. The x-axis formatter set up in initChart reads those labels back by x.
 * The first call builds and styles a data set, and later calls swap the values into that same set,
 * so the styling is kept.
 */
package com.global.seller.center.business.ads.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.global.seller.center.business.ads.data.model.PerformanceChartPoint;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsPerformanceChartView extends FrameLayout {
    /**
     * The inflated chart inside this frame. Both the formatter and setChartData read and write its
     * data.
     */
    private LineChart chartView;
    public AdsPerformanceChartView(@NonNull Context context) {
        this(context, null);
    }

    public AdsPerformanceChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsPerformanceChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ads_layout_performance_chart, this, true);
        chartView = this.findViewById(R.id.chart_view_chart);
        initChart();
    }

    private void initChart() {
        chartView.getDescription().setEnabled(false);

        chartView.setHighlightPerDragEnabled(true);
        chartView.setTouchEnabled(true);

        chartView.setDragEnabled(true);
        chartView.setScaleEnabled(false);

        chartView.setPinchZoom(true);
        chartView.setDrawGridBackground(false);

        XAxis xAxis = chartView.getXAxis();
        // A step of 1 keeps the axis labels on whole x values, matching the integer indices used
        // as x in setChartData, so the formatter finds an entry for each label.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        // Turns an x value back into the label stored on the entry with that x in the first data
        // set. For example, 2.0 gives the label of the entry at x 2. An empty set, a missing x, or an
        // entry without text data, gives "".
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates toward zero. For example, 2.7 looks up the entry at x 2.
                int position = (int)value;
                if (chartView == null || chartView.getData() == null || chartView.getData().getDataSetCount() <= 0
                || chartView.getData().getDataSetByIndex(0) == null || chartView.getData().getDataSetByIndex(0).getEntryCount() <= 0) {
                    return "";
                }
                // The lookup by x expects entries sorted by x, which setChartData ensures before
                // the data reaches the chart.
                List<Entry> entries = chartView.getData().getDataSetByIndex(0).getEntriesForXValue(position);
                if (entries == null || entries.isEmpty() || entries.get(0) == null) {
                    return "";
                }
                BaseEntry entry = entries.get(0);
                if (entry.getData() instanceof String) {
                    return (String) entry.getData();
                }
                return "";
            }
        };
        xAxis.setValueFormatter(valueFormatter);

        YAxis leftAxis = chartView.getAxisLeft();
        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(Color.parseColor("#80CACACA"));
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        leftAxis.setDrawAxisLine(false);
        // Pins the y axis floor at 0. The fill formatter reads this minimum, so the filled area
        // reaches down to 0.
        leftAxis.setAxisMinimum(0);
        chartView.getAxisRight().setEnabled(false);
        Legend l = chartView.getLegend();
        l.setEnabled(false);
        chartView.animateXY(1000,1000);

        // don't forget to refresh the drawing
        chartView.invalidate();
    }

    public void setChartData(List<PerformanceChartPoint> pointList) {
        // Null clears the chart and redraws it. A non-null empty list still goes on and yields a
        // data set with no entries.
        if (pointList == null) {
            chartView.setData(null);
            chartView.invalidate();
            return;
        }
        List<Entry> valueList = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            PerformanceChartPoint point = pointList.get(i);
            if (point == null) {
                continue;
            }
            try {
                // A null value becomes 0. Any value that fails to parse is logged, and its point
                // is skipped.
                float value = Float.parseFloat(String.valueOf(point.value == null ? "0" : point.value));
                String xAxis = point.xAxis;
                // x is the point's index in pointList, so skipped points leave gaps. For example,
                // a null at index 1 gives entries at x 0 and x 2.
                Entry entry = new Entry(i, value);
                entry.setData(xAxis);
                valueList.add(entry);
            } catch (Exception e) {
                Log.d("ChartView", "setChartData: " + e.getMessage());
            }
        }
        // Entries are already in ascending x order, and the sort guarantees the ordering the
        // x-value lookup relies on.
        Collections.sort(valueList, new EntryXComparator());
        if (chartView.getData() != null && chartView.getData().getDataSetCount() > 0) {
            // Reuses the first data set, which assumes it is a LineDataSet built in the else
            // branch below. Both notify calls are needed so that the data and then the chart
            // recompute their ranges for the new values.
            LineDataSet set = (LineDataSet) chartView.getData().getDataSetByIndex(0);
            set.setValues(valueList);
            chartView.getData().notifyDataChanged();
            chartView.notifyDataSetChanged();
            // runOnUiThread runs the redraw at once when already on the UI thread. When the
            // context is not an Activity, no explicit invalidate happens here.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chartView.invalidate();
                    }
                });
            }
        } else {
            LineDataSet set = new LineDataSet(valueList, "DataSet 1");
            // Horizontal bezier mode with intensity 0.2 draws a smoothed line. Circles are turned
            // off, so the circle radius and color have no visible effect.
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setCubicIntensity(0.2f);
            set.setDrawFilled(true);
            set.setDrawCircles(false);
            set.setLineWidth(1.8f);
            set.setCircleRadius(4f);
            set.setCircleColor(Color.WHITE);
            set.setHighLightColor(Color.rgb(244, 117, 117));
            set.setColor(getResources().getColor(R.color.oblaren_seller_theme_color));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ads_bg_chart, null);
            set.setFillDrawable(drawable);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chartView.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData data = new LineData(set);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // Setting new data makes the next call take the reuse branch above.
            chartView.setData(data);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chartView.invalidate();
                    }
                });
            }
        }
    }
}
