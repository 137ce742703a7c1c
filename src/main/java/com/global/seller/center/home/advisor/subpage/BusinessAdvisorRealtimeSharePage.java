/*
 * Activity that shows a day's realtime chart and a set of metrics, and shares them as an image.
 * onCreate runs initView, which looks up the views, wires the listeners and configures the chart
 * and its marker. It then runs initData, which reads three serialized intent extras and fills the
 * chart, the metric rows and the marker's current item. changeShareType toggles which metric
 * layouts are visible, and onClick shares the Bitmap taken from metricsAndChartLayout, reporting
 * each result to BusinessAdvisorTracker.
 */
package com.global.seller.center.home.advisor.subpage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.RealtimeChartPoint;
import com.global.seller.center.home.advisor.widget.CustomCombinedChart;
import com.global.seller.center.home.advisor.widget.RealtimeChartMarkView;
import com.global.seller.center.home.advisor.widget.RealtimeShareActionButton;
import com.global.seller.center.home.advisor.widget.RealtimeShareMetricsItemView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.android.share.api.ShareRequest;
import com.microsoft.clarity.wf.a;
import com.taobao.weex.WXSDKManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BusinessAdvisorRealtimeSharePage extends AbsBaseActivity implements RealtimeShareActionButton.ShareTypeChangeListener, View.OnClickListener {

    public TitleBar titleBar;
    public CustomCombinedChart chart;
    public TextView timeView;
    public LinearLayout metricsBottomLayout;
    public RealtimeShareActionButton actionButton;
    public ImageView submitButton;
    public View metricsAndChartLayout;
    public LinearLayout onlyMetricsLayout;
    public LinearLayout onlyMetricsLine1;
    public LinearLayout onlyMetricsLine2;
    /**
     * Created in setupChart, so it exists before initData hands it the current item.
     */
    public RealtimeChartMarkView markView;
    /**
     * Set from the "realtime_current_item" extra only when that extra is a DashboardData;
     * otherwise it stays null.
     */
    public DashboardData currentItemData;

    /**
     * Also passed as the page argument to every BusinessAdvisorTracker call in onClick.
     */
    @Override
    public String getUTPageName() {
        return "Page_BARealtimeShare";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.sf.BusinessAdvisorTracker.SPM_REALTIME_SHARE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_realtime_share);

        initView();

        initData();
    }

    @Override
    public void changeShareType(RealtimeShareActionButton.RealTimeShareType shareType) {
        if(shareType == RealtimeShareActionButton.RealTimeShareType.METRIC) {
            onlyMetricsLayout.setVisibility(View.VISIBLE);
            metricsBottomLayout.setVisibility(View.GONE);
        } else if(shareType == RealtimeShareActionButton.RealTimeShareType.GRAPH_AND_METRIC) {
            onlyMetricsLayout.setVisibility(View.GONE);
            metricsBottomLayout.setVisibility(View.VISIBLE);
        } else if(shareType == RealtimeShareActionButton.RealTimeShareType.GRAPH) {
            onlyMetricsLayout.setVisibility(View.GONE);
            metricsBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null list; setChartData always passes a list it built itself, so that
     * branch is not reached from this class.
     */
    public final BarData createBarData(List<BarEntry> barValues) {
        if(barValues == null) return null;

        BarDataSet barDataSet = new BarDataSet(barValues,"Bar 1");
        barDataSet.setColor(Color.parseColor("#FD5417"));
        barDataSet.setHighLightColor(Color.parseColor("#CCF1FF51"));
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(false);

        BarData barData = new BarData(barDataSet);
        // Points sit one x unit apart (x is the list index), so a width of 0.6 leaves a 0.4 gap
        // between neighbouring bars.
        barData.setBarWidth(0.6f);
        return barData;
    }

    // Falls back to the nearest earlier point's summary, or "0" if there is none.
    public final String resolveValueSummary(List<RealtimeChartPoint> chartPoints, int currentPos, String currentValueSummary) {
        // A position outside the list yields "0" before any fallback. Example: summaries ["5",
        // null, null] at position 2 step back to position 1 (null), then position 0, returning
        // "5"; a null element counts as a null summary.
        if(chartPoints == null || currentPos < 0 || currentPos >= chartPoints.size())  return "0";
        if(currentValueSummary == null) {
            do {
                currentPos --;
                if(currentPos < 0 || currentPos >= chartPoints.size()) {
                    return "0";
                }
                currentValueSummary = chartPoints.get(currentPos) == null ? null : chartPoints.get(currentPos).valueSummary;
            } while (currentValueSummary == null);
            return currentValueSummary;
        } else {
            return currentValueSummary;
        }
    }

    /**
     * Only the first point's timestamp is used, read as epoch milliseconds; a null list, an empty
     * list, a null first point or text that Long.parseLong rejects all hide the label.
     */
    public final void updateTimeLabel(List<RealtimeChartPoint> chartPoints) {
        if(chartPoints == null || chartPoints.isEmpty() || chartPoints.get(0) == null) {
            timeView.setVisibility(View.GONE);
            return;
        }
        String timestamp = chartPoints.get(0).timestamp;
        long timeStampLong = 0L;
        try {
            timeStampLong = Long.parseLong(timestamp);
        } catch (Exception exception) {
            timeView.setVisibility(View.GONE);
            return;
        }

        // Formatted with the device's default time zone, so the shown day follows the local zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date1 = new Date(timeStampLong);
        String[] dateArray = sdf.format(date1).split("-");

        if(dateArray == null || dateArray.length < 3) {
            timeView.setVisibility(View.GONE);
            return;
        }
        timeView.setVisibility(View.VISIBLE);
        // The day part is kept as written, zero-padded, with "th" always appended, whatever the
        // day number.
        String timeText = dateArray[0] + "th " + a.b(dateArray[1]) + " " + dateArray[2];
        timeView.setText(timeText);
    }

    /**
     * Sets up interaction, axes, marker and animation before any data is set; setChartData relies
     * on these axis settings.
     */
    public final void setupChart() {
        chart.setViewPortOffsets(0, 0, 0, 0);
        chart.getDescription().setEnabled(false);

        chart.setHighlightPerDragEnabled(true);

        chart.setTouchEnabled(true);

        chart.setDragEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        // Touches up to 300 pixels from a value can still highlight it.
        chart.setMaxHighlightDistance(300);

        // Bars are drawn first so the line is painted over them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chart.setMaxVisibleValueCount(24);

    {   // // X-Axis Style // //
        XAxis xAxis = chart.getXAxis();

        xAxis.setEnabled(true);
        // Forces exactly 24 label positions across the fixed range 0 to 23, one for each possible
        // point index.
        xAxis.setLabelCount(24, true);

        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(23f);

        xAxis.setTextColor(getResources().getColor(HomeResources.ColorRes2.white));
        xAxis.setTextSize(6f);
        xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        // Labels are turned off, so the zero-padding formatter below has no visible effect on the
        // axis itself.
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);

        xAxis.setGranularity(86400);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Pads single digits, e.g. 7 becomes "07" and 15 stays "15".
                return (int)value < 10 ? "0" + (int)value : (int)value + "";
            }
        });
    }
    {   // // Y-Axis Style // //
        YAxis axisLeft = chart.getAxisLeft();

        float LineLength = 10f;
        float GapLength = 10f;
        float offset = 0f;
        // Dashed grid lines: 10 units drawn, 10 units blank, no phase offset.
        axisLeft.enableGridDashedLine(LineLength, GapLength, offset);


        // axis range
        axisLeft.setSpaceBottom(10f);
        // Adds 20% of the value range above the highest value and 10% below the lowest, so bars
        // and line do not touch the edges.
        axisLeft.setSpaceTop(20f);

        axisLeft.setDrawAxisLine(false);

        axisLeft.setGridColor(Color.parseColor("#80FD5417"));
        axisLeft.setGridLineWidth(0.5F);
    }

    YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.animateXY(1000, 1000);

        // The marker shows highlighted values; setShareStyle is called before it is attached to
        // the chart.
        markView = new RealtimeChartMarkView(this, HomeResources.Layout2.realtime_chart_mark_view);
        markView.setShareStyle();
        chart.setMarker(markView);
        markView.setChartView(chart);
        // With the axis fixed at 0 to 23, a minimum visible range of 24 keeps all slots on screen
        // at once.
        chart.setVisibleXRangeMinimum(24f);

        // don't forget to refresh the drawing
        chart.invalidate();
    }

    /**
     * Without extras nothing is loaded, and the chart, time label and metric rows keep their empty
     * initial state.
     */
    public final void initData() {
        if(getIntent() == null || getIntent().getExtras() == null) return;

        Serializable chartList = getIntent().getExtras().getSerializable("realtime_chart_data");
        Serializable metricsList = getIntent().getExtras().getSerializable("realtime_list_data");
        Serializable currentItem = getIntent().getExtras().getSerializable("realtime_current_item");
        try {
            // The casts are unchecked: only the outer type is tested, so the list elements are not
            // checked here.
            if(chartList instanceof List) setChartData((List<RealtimeChartPoint>)chartList);
            if(metricsList instanceof List) setMetricsData((List<DashboardData>)metricsList);
            if(currentItem instanceof DashboardData) {
                currentItemData = (DashboardData) currentItem;
                // markView is null-checked even though setupChart has already created it by this
                // point.
                if(markView != null) markView.setCurrentItemData(currentItemData);
            }
        } catch (Exception e) {

        }
    }

    public final void initView() {
        titleBar = (TitleBar)findViewById(HomeResources.Id.dashboard_detail_title_bar);
        chart = (CustomCombinedChart)findViewById(HomeResources.Id.real_time_share_page_chart);
        timeView = (TextView)findViewById(HomeResources.Id.real_time_share_page_time);
        metricsBottomLayout = (LinearLayout)findViewById(HomeResources.Id.real_time_share_page_metrics_bottom_layout);
        actionButton = (RealtimeShareActionButton) findViewById(HomeResources.Id.real_time_share_page_action);
        // This activity receives share-type changes from the action button.
        actionButton.setShareTypeChangeListener(this);
        submitButton = (ImageView)findViewById(HomeResources.Id.real_time_share_page_submit);
        submitButton.setOnClickListener(this);
        // Runs before the only-metrics views are looked up; setupChart does not use them.
        setupChart();

        onlyMetricsLayout = (LinearLayout)findViewById(HomeResources.Id.real_time_share_page_only_metrics_layout);
        onlyMetricsLine1 = (LinearLayout)findViewById(HomeResources.Id.real_time_share_page_only_metrics_line1);
        onlyMetricsLine2 = (LinearLayout)findViewById(HomeResources.Id.real_time_share_page_only_metrics_line2);

        metricsAndChartLayout = findViewById(HomeResources.Id.real_time_share_page_metrics_and_chart_layout);
    }

    /**
     * Each point becomes a bar, from valuePeriod with null read as "0", and a line entry, from the
     * summary with the backward fallback. Both use the list index as x, so skipped points leave
     * gaps. Example: [{period "3", summary "10"}, {period null, summary null}] gives line
     * (0,10),(1,10) and bars (0,3),(1,0).
     */
    public final void setChartData(List<RealtimeChartPoint> chartPoints) {
        if(chartPoints == null) return;
        ArrayList<Entry> entries = new ArrayList<>();
        List<BarEntry> barValues = new ArrayList<>();

        // The date label is derived from the same list before the entries are built.
        updateTimeLabel(chartPoints);
        for(int index = 0; index < chartPoints.size(); index ++) {
            RealtimeChartPoint point = chartPoints.get(index);
            if(point == null) continue;
            try {
                float x =  index;
                String periodStr = point.valuePeriod;
                if(periodStr == null) {
                    periodStr = "0";
                }
                float y = Float.parseFloat(periodStr);
                float summary = Float.parseFloat(resolveValueSummary(chartPoints, index, point.valueSummary));
                entries.add(new Entry(x, summary));
                barValues.add(new BarEntry(x, y));
            } catch (Exception exception) {
                Log.d("test", "setChartData: " + exception.getMessage());
            }
        }

        // The entries are already in index order, so this sort only matters if x assignment
        // changes; the line data set expects ascending x.
        Collections.sort(entries, new EntryXComparator());

        // Reuse path: updates the existing sets in place and relies on the line set being at index
        // 0 and the bar set at index 1.
        if(chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet)chart.getData().getDataSetByIndex(0))
                    .setValues(entries);
            (((BarDataSet)chart.getData().getDataSetByIndex(1)))
                    .setValues(barValues);
            // Both notifications are needed so the data bounds and the chart's axis ranges are
            // recomputed for the new values.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // The redraw is handed as a Runnable to the WXSDKManager instance instead of calling
            // invalidate directly here.
            WXSDKManager.getInstance().N(new Runnable() {
                @Override
                public void run() {
                    chart.invalidate();
                }
            }, 0);

        } else {
            // First load: builds a smoothed, filled line with circles off. The circle radius and
            // color set below only apply if circles are turned on.
            LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);
            dataSet.setLineWidth(1.8f);
            dataSet.setCircleRadius(4f);
            dataSet.setCircleColor(Color.WHITE);
            dataSet.setHighLightColor(Color.rgb(244, 117, 117));
            int mainColor = Color.parseColor("#FD5417");
            dataSet.setColor(mainColor);
            // The fill drawable is loaded from a color resource.
            dataSet.setFillDrawable(ResourcesCompat.getDrawable(getResources(), HomeResources.ColorRes2.transpant, null));
            dataSet.setDrawHorizontalHighlightIndicator(false);
            // Fills the area under the line down to the left axis minimum, so the fill reaches the
            // bottom of the plotted range.
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            LineData lineData = new LineData(dataSet);
            lineData.setValueTextSize(9f);
            lineData.setDrawValues(false);
            CombinedData combinedData = new CombinedData();
            BarData barData = createBarData(barValues);
            combinedData.setData(lineData);
            // Line and bar data go into one CombinedData so both share the same axes.
            combinedData.setData(barData);
            chart.setData(combinedData);
            WXSDKManager.getInstance().N(new Runnable() {
                @Override
                public void run() {
                    chart.invalidate();
                }
            }, 0);
        }
        // Runs on both paths after the data is in place, passing the sorted line entries.
        chart.highlightLast(entries);
    }

    public final void setMetricsData(List<DashboardData> metrics) {
        if(metrics == null) return;
        for(int i = 0; i < metrics.size(); i ++) {
            DashboardData data = metrics.get(i);
            RealtimeShareMetricsItemView dashboardItem = new RealtimeShareMetricsItemView(this);
            dashboardItem.setData(data);
            // Zero width with weight 1 splits each row's width evenly among its items.
            dashboardItem.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            metricsBottomLayout.addView(dashboardItem);

            RealtimeShareMetricsItemView bigDashboardItem = new RealtimeShareMetricsItemView(this);
            bigDashboardItem.setBigStyle();
            bigDashboardItem.setData(data);
            bigDashboardItem.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if(i < 3) {
                onlyMetricsLine1.addView(bigDashboardItem);
            } else {
                onlyMetricsLine2.addView(bigDashboardItem);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The share type is tracked before the service lookup, so it is recorded even if no share
        // service is found.
        if(view == submitButton) {
            com.microsoft.clarity.sf.BusinessAdvisorTracker.trackShareType(getUTPageName(), actionButton.getCurrentType());
            IShareService shareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
            if(shareService == null) return;
            // The shared image is the Bitmap the helper returns for metricsAndChartLayout.
            Bitmap bitmap = com.microsoft.clarity.rl.a.c(metricsAndChartLayout);
            shareService.shareImage(this, bitmap, 0, "Acme Merchant Portal", "", new IShareService.IShareListener2() {
                @Override
                public void onPrepared(ShareRequest.SHARE_PLATFORM shareType) {
                    // The single-argument callbacks just defer to the interface defaults; only the
                    // two-argument onSuccess records a result.
                    IShareService.IShareListener2.super.onPrepared(shareType);
                }

                @Override
                public void onSuccess(ShareRequest.SHARE_PLATFORM shareType) {
                    IShareService.IShareListener2.super.onSuccess(shareType);
                }

                @Override
                public void onSuccess(ShareRequest.SHARE_PLATFORM shareType, ShareRequest.SHARE_PLATFORM shareType2) {
                    // The success is recorded against the second platform argument.
                    com.microsoft.clarity.sf.BusinessAdvisorTracker.trackShareResult(getUTPageName(), true, shareType2, null);
                }

                @Override
                public void onCancel(@Nullable ShareRequest.SHARE_PLATFORM sharePlatform) {
                    com.microsoft.clarity.sf.BusinessAdvisorTracker.trackShareResult(getUTPageName(), false, sharePlatform, "cancel");
                }

                @Override
                public void onError(ShareRequest.SHARE_PLATFORM shareType, Throwable exception) {
                    // A null throwable is reported as "no message".
                    com.microsoft.clarity.sf.BusinessAdvisorTracker.trackShareResult(getUTPageName(), false, shareType, exception != null ? exception.getMessage() : "no message");
                }
            });
        }
    }
}
