/*
 * Shows a real-time combined chart of bars and a smoothed line over 24 x slots, with a large
 * formatted headline value and a currency code for the selected dashboard item. Construction
 * inflates the layout, finds the child views and configures the chart once. setCurrentClickItem
 * then fills the headline, the currency text and the marker. setChartData turns each point into a
 * bar for its period value and a line entry for its running summary; the first call builds the
 * combined data and later calls replace the values in those same two data sets. Time choices from
 * the embedded chooser update currentTimePeriod and are forwarded to the listener set by
 * setTimeChooseListener.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.RealtimeChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.widget.listener.ChooseViewListener;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.vf.a;
import com.taobao.weex.WXSDKManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * realtime chart
 */
public class AdvisorRealTimeChartView extends RelativeLayout implements View.OnClickListener, ChooseViewListener {
    /**
     * country code
     */
    private TextView countryCodeTv;
    /**
     * 显示大数字部分
     */
    private TextView showBigValueTv;
    /**
     * Combined bar-and-line chart configured in initChatView; setChartData expects it to keep the
     * line set at data set index 0 and the bar set at index 1.
     */
    private CustomCombinedChart chart;
    private View bg;
    /**
     * A single marker instance serves every highlight; setCurrentClickItem later hands it the
     * current item and its value type.
     */
    private RealtimeChartMarkView markView;
    private RealtimeTimeChooseView timeChooseView;
    private BusinessChartView.BusinessChartChooseTimeListener listener;
    /**
     * Parsed from the clicked item's numberType; it is null when numberType is missing or names no
     * constant.
     */
    private MetricCardValueType valueType;
    /**
     * 目前折线图生成的点的列表
     */
    private List<RealtimeChartPoint> currentPoints;

    /**
     * Set to TIME_TODAY in initView and overwritten by each non-null model passed to doneChoose.
     */
    private TimePeriodEmun currentTimePeriod;

    /**
     * Receiver for choices made in timeChooseView; while it is null, doneChoose only records the
     * period.
     */
    private ChooseViewListener chooseTimeListener;

    public AdvisorRealTimeChartView(Context context) {
        this(context, null);
    }

    public AdvisorRealTimeChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdvisorRealTimeChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.widget_realtime_chart_view, this);
        // initView must run after inflate, because it looks up child views inside the inflated
        // layout.
        initView();
    }

    /**
     * 生成随机数：random * range + offset
     */
    public float getRandom(float range, float offset) {
        // The result lies in [offset, offset + range); for example, range 10 and offset 5 give a
        // value from 5 up to but not including 15.
        return (float) (Math.random() * range) + offset;
    }

    @Override
    public void onClick(View view) {

    }

    private BarData generateBarData(List<BarEntry> barEntryList) {

        // Returns null for a null list, but setChartData always passes a non-null list.
        if (barEntryList == null) return null;

        BarDataSet barDataSet = new BarDataSet(barEntryList, "Bar 1");
        int color = Color.parseColor("#F1FF51");
        barDataSet.setColor(color);
        int highLightColor = Color.parseColor("#CCF1FF51");
        barDataSet.setHighLightColor(highLightColor);
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);
        // Width is measured in x-axis units. With one bar per integer x, a width of 0.6 leaves a
        // gap of 0.4 between neighbouring bars.
        barData.setBarWidth(0.6f);
        return barData;
    }

    public void setBg(int bgId) {
        bg.setBackgroundResource(bgId);
    }

    private void initView() {
        countryCodeTv = findViewById(HomeResources.Id.chart_view_country_code);
        showBigValueTv = findViewById(HomeResources.Id.chart_view_chart_show_value);
        chart = findViewById(HomeResources.Id.chart_view_chart);
        bg = findViewById(HomeResources.Id.chart_view_bg);
        timeChooseView = findViewById(HomeResources.Id.advisor_realtime_time_layout);
        // Default period until the time chooser reports a choice.
        currentTimePeriod = TimePeriodEmun.TIME_TODAY;
        // Registers this view as the chooser's callback, so its clicks arrive in onChooseViewClick
        // and doneChoose.
        timeChooseView.setChooseViewListener(this);

        initChatView();
    }

    private void initChatView() {
        // Zero offsets let the plot fill the whole view; the x labels are drawn inside the top
        // edge instead of in a margin.
        chart.setViewPortOffsets(0, 0, 0, 0);
        chart.getDescription().setEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Zooming is off in both directions, while dragging stays on so a touch can slide the
        // highlight across points.
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);
        // Bars are drawn first, so the line is painted over them.
        CombinedChart.DrawOrder[] orders = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        };
        chart.setDrawOrder(orders);
        chart.setMaxVisibleValueCount(24);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        // Forcing 24 labels over the fixed range 0 to 23 puts one label on each integer x,
        // matching one point per list index in setChartData.
        xAxis.setLabelCount(24, true);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(23);
        xAxis.setTextColor(getResources().getColor(HomeResources.ColorRes2.white));
        xAxis.setTextSize(6);
        xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Pads single digits, so 5 becomes "05" and 12 stays "12"; the int cast truncates
                // any fraction first.
                int intValue = (int) value;
                if (intValue < 10) {
                    return "0" + intValue;
                }
                return intValue + "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Leaves 10% empty space below the lowest value and 20% above the highest, so the line and
        // its fill stay clear of the edges.
        leftAxis.setSpaceBottom(10);
        leftAxis.setSpaceTop(20);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);

        leftAxis.setGridColor(Color.parseColor("#80ffffff"));
        leftAxis.setGridLineWidth(0.5f);

        chart.getLegend().setEnabled(false);
        chart.animateXY(1000, 1000);
        markView = new RealtimeChartMarkView(getContext(), HomeResources.Layout2.realtime_chart_mark_view);
        chart.setMarker(markView);
        markView.setChartView(chart);
        chart.setVisibleXRangeMinimum(24);
        chart.invalidate();
    }


    /**
     * A numberType that names no MetricCardValueType constant leaves valueType null.
     */
    public void setCurrentClickItem(DashboardData currentItemData) {
        // Without the original sub-item nothing changes: the headline, the currency text and the
        // marker keep their previous content.
        if (currentItemData == null || currentItemData.originalSubItemData == null) {
            return;
        }
        try {
            // A null numberType, or one that names no constant, throws here, and the catch falls
            // back to null.
            valueType = MetricCardValueType.valueOf(currentItemData.originalSubItemData.numberType);
        } catch (Exception e) {
            valueType = null;
        }
        if (markView != null) {
            markView.setCurrentItemData(currentItemData);
            markView.setValueType(valueType);
        }
        try {
            // Any failure in this block, whether an unparsable value or a numberType that valueOf
            // rejects, lands in the catch, which shows the raw value text unformatted.
            double doubleValue = Double.parseDouble(currentItemData.originalSubItemData.value);
            DecimalFormat decimalFormat;
            // Percentage values are stored as fractions, so "0.1234" formats as "12.34%". Other
            // values keep up to two decimals with grouping, so "1234567.891" becomes
            // "1,234,567.89".
            if (MetricCardValueType.valueOf(currentItemData.originalSubItemData.numberType) == MetricCardValueType.Percentage) {
                decimalFormat = new DecimalFormat("#,##0.##%");
            } else {
                decimalFormat = new DecimalFormat("#,##0.##");
            }
            String formatBigValue = decimalFormat.format(doubleValue);
            showBigValueTv.setText(formatBigValue);
        } catch (Exception e) {
            showBigValueTv.setText(currentItemData.originalSubItemData.value);
        }
        handleCountryCodeByClickItem(currentItemData);
    }

    private void handleCountryCodeByClickItem(DashboardData dashboardData) {
        if (dashboardData == null || dashboardData.originalSubItemData == null) return;
        DashboardCategorySubItem item = dashboardData.originalSubItemData;
        // Takes the currency code from the same sub-item that supplied the headline value.
        countryCodeTv.setText(item.currencyCode);
    }

    @Override
    public void onChooseViewClick(View view) {
        a.a(this, view);
    }

    @Override
    public void doneChoose(int position, ChartTimeChooseWindow.ChartChooseModel model) {
        // A null model leaves the current period unchanged but is still forwarded to the listener.
        if (model != null) {
            currentTimePeriod = model.timePeriod;
        }
        if (chooseTimeListener != null) {
            chooseTimeListener.doneChoose(position, model);
        }

    }

    public void setChooseTimeCallback(BusinessChartView.BusinessChartChooseTimeListener listener) {
        this.listener = listener;
    }

    public List<RealtimeChartPoint> getCurrentPoints() {
        return currentPoints;
    }

    /**
     * A null list is ignored and the previous chart stays; an empty list yields empty data sets.
     */
    public void setChartData(List<RealtimeChartPoint> points) {
        if (points == null) {
            return;
        }
        // Kept as the same list reference, so getCurrentPoints returns it as given, including any
        // points skipped below.
        currentPoints = points;
        List<Entry> entryList = new ArrayList<>();
        List<BarEntry> barEntryList = new ArrayList<>();
        for (int index = 0; index < points.size(); index++) {
            RealtimeChartPoint chartPoint = points.get(index);
            if (chartPoint == null) continue;
            // The x position is the list index, so a skipped point leaves a gap at its x instead
            // of shifting later points left.
            float x = (float) index;
            try {
                // A null period value counts as a bar height of zero.
                float y = Float.parseFloat(chartPoint.valuePeriod == null ? "0" : chartPoint.valuePeriod);
                // The line follows the running summary; a missing summary is carried forward from
                // the nearest earlier point by handleSummaryValue.
                float summary = Float.parseFloat(handleSummaryValue(points, index, chartPoint.valueSummary));
                // Both entries are added only after both parses succeed, so a bad number drops the
                // point from the line and the bars together, keeping them aligned.
                entryList.add(new Entry(x, summary));
                barEntryList.add(new BarEntry(x, y));
            } catch (Exception exception) {
                Log.d("test", "setChartData: " + exception.getMessage());
            }

        }

        // Entries are created in rising x order already; the sort guarantees that order for the
        // line data set.
        Collections.sort(entryList, new EntryXComparator());

        // Once data exists, new values are swapped into the existing sets so their styling is
        // kept. Index 0 is the line set and index 1 the bar set, because CombinedData lists line
        // data before bar data.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(entryList);
            BarDataSet barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(1);
            barDataSet.setValues(barEntryList);
            // Both the data object and the chart must be told about the change, so that ranges and
            // axes are recomputed before the redraw.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // The redraw is posted to the UI thread instead of being run directly.
            WXSDKManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chart.invalidate();
                }
            }, 0);
        } else {
            // create a dataset and give it a type
            LineDataSet set = new LineDataSet(entryList, "DataSet 1");
            // Horizontal bezier smooths the line between points. Circles are off, so the circle
            // radius and color only matter if circles are turned on.
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setCubicIntensity(0.2f);
            set.setDrawFilled(true);
            set.setDrawCircles(false);
            set.setLineWidth(1.8f);
            set.setCircleRadius(4f);
            set.setCircleColor(Color.WHITE);
            set.setHighLightColor(Color.rgb(244, 117, 117));
            int color = Color.parseColor("#F1FF51");
            set.setColor(color);
            set.setFillDrawable(ResourcesCompat.getDrawable(getResources(), HomeResources.DrawableRes2.bg_business_chart, null));
            set.setDrawHorizontalHighlightIndicator(false);
            // The fill reaches down to the left axis minimum rather than to zero, so it covers the
            // whole area under the line, including the axis spacing set in initChatView.
            set.setFillFormatter((dataSet, dataProvider) -> chart.getAxisLeft().getAxisMinimum());

            // create a data object with the data sets
            LineData data = new LineData(set);
            data.setValueTextSize(9f);

            data.setDrawValues(false);
            CombinedData combinedData = new CombinedData();

            BarData barData = generateBarData(barEntryList);
            combinedData.setData(data);
            // Line data and bar data occupy separate slots in CombinedData, so this second setData
            // call does not replace the first.
            combinedData.setData(barData);
            chart.setData(combinedData);
            WXSDKManager.getInstance().postOnUiThread(() -> chart.invalidate(), 0);
        }
        chart.highlightLast(entryList);
    }

    private String handleSummaryValue(List<RealtimeChartPoint> points, int index, String value) {
        // An index outside the list gives "0".
        if (points == null || index < 0 || index >= points.size()) return "0";
        // Walks backwards while the summary is null. With summaries "5", null, null, index 2
        // recurses to index 1 and then to index 0 and returns "5". A null point counts as a
        // missing summary and the walk continues past it; if no non-null summary is found down to
        // index 0, the result is "0".
        if (value == null) {
            //循环往前找
            index--;
            if (index < 0 || index >= points.size()) {
                return "0";
            }
            RealtimeChartPoint previous = points.get(index);
            return handleSummaryValue(points, index, previous == null ? null : previous.valueSummary);
        } else {
            return value;
        }
    }

    /**
     * Registers the receiver that doneChoose forwards time choices to; passing null stops
     * forwarding.
     */
    public void setTimeChooseListener(ChooseViewListener listener) {
        this.chooseTimeListener = listener;
    }

}
