/*
 * Shows one dashboard metric as a line chart, with a headline value, a currency code, a date range
 * label and a 7D/30D/90D period chooser. The constructor inflates the layout and initView binds
 * the child views, configures the chart and fills the chooser, so every view field is set before
 * any public setter runs. setCurrentClickItem sets the value type, the headline number and the
 * currency, and passes them to the marker bubble. setChartData turns the point list into chart
 * entries, "dd-MM" labels and the range text. A period the user taps in the chooser arrives
 * through chooseItem and is forwarded to the registered BusinessChartChooseTimeListener.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.DashboardDetailChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.microsoft.clarity.wf.a;
import com.taobao.weex.WXSDKManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BusinessChartView extends RelativeLayout implements AdvisorSingleChooser.SingleChooseListener {

    private View bg;

    private TextView countryCodeTv;
    private TextView showBigValueTv;
    private TextView timeRangeTv;

    /**
     * Created in initChatView rather than found in the layout; it stays null until the chart is
     * configured.
     */
    private ChartMarkView markView;
    private CustomLineChart chart;
    private ViewGroup bottomTimeLayout;
    private ViewGroup rightTopTimeLayout;
    private AdvisorSingleChooser timeChooser;

    /**
     * Receives only choices the user makes; while it is null those choices are dropped.
     */
    private BusinessChartChooseTimeListener listener;
    /**
     * Number format type of the last clicked item; null when that item's numberType does not name
     * a MetricCardValueType constant.
     */
    private MetricCardValueType valueType;

    public BusinessChartView(Context context) {
        this(context, null);
    }

    public BusinessChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusinessChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.widget_business_chart_view, this);
        initView();
    }

    /**
     * Leaves the previous currency text in place when the item or its sub data is missing.
     */
    private void handleCountryCodeByClickItem(DashboardData dashboardData) {
        if (dashboardData == null) {
            return;
        }

        if (dashboardData.originalSubItemData == null) {
            return;
        }

        countryCodeTv.setText(dashboardData.originalSubItemData.currencyCode);
    }

    /**
     * 更新时间范围
     *
     * @param data 源数据
     */
    private void handleTimeRangeByInputData(List<DashboardDetailChartPoint> data) {
        // An empty or null list clears the label, and so does a list that holds only nulls, as
        // handled below.
        if (data == null || data.size() == 0) {
            timeRangeTv.setText("");
            return;
        }

        // Trims null points from both ends. For [null, p1, null, p3, null], first becomes 1 and
        // last becomes 3; interior nulls are not checked.
        int first = 0;
        int last = data.size() - 1;
        while (first < last && data.get(first) == null) {
            first++;
        }
        while (last > first && data.get(last) == null) {
            last--;
        }
        // Reached when every element is null. For [null, null] the first loop stops at index 1,
        // because first may not pass last, and that element is still null.
        if (data.get(first) == null) {
            timeRangeTv.setText("");
            return;
        }

        // A single usable point shows one date with no " - " separator.
        if (first == last) {
            String timeStamp = data.get(first).timestamp;
            timeRangeTv.setText(a.c(timeStamp));
            return;
        }

        // The range uses the first and last non-null items in list order, so callers must pass
        // points in time order.
        DashboardDetailChartPoint firstPoint = data.get(first);
        DashboardDetailChartPoint lastPoint = data.get(last);

        String startTimeStamp = firstPoint.timestamp;
        String endTimeStamp = lastPoint.timestamp;

        timeRangeTv.setText(a.c(startTimeStamp) + " - " + a.c(endTimeStamp));
    }

    /**
     * 初始化图表
     */
    private void initChatView() {
        // Zero offsets let the plot fill the whole view; the x labels are drawn inside it along
        // the top edge.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.getDescription().setEnabled(false);

        // 触摸事件
        chart.setHighlightPerDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // In MPAndroidChart this is a distance in dp, so a touch farther than 300 dp from every
        // entry highlights nothing.
        chart.setMaxHighlightDistance(300.0f);

        // 自定义x轴
        XAxis x = chart.getXAxis();
        x.setEnabled(true);
        // Forcing exactly 7 evenly spaced labels means a label position can fall between two
        // points; the formatter below then maps it to a point by truncating.
        x.setLabelCount(7, true);
        x.setTextColor(getResources().getColor(HomeResources.Color.black));
        x.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
        x.setDrawGridLines(false);
        x.setAvoidFirstLastClipping(true);
        x.setDrawLabels(true);
        x.setDrawAxisLine(false);
        x.setGranularity(86400f);
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // X values are point positions, not times. A label is the "dd-MM" string stored on
                // the entry with that x value. Any x value without an entry, or an entry
                // without string data, gets an empty label.
                int index = (int) value;
                if (chart != null && chart.getData() != null && chart.getData().getDataSetCount() > 0
                        && chart.getData().getDataSetByIndex(0) != null) {
                    List<Entry> entries = chart.getData().getDataSetByIndex(0).getEntriesForXValue(index);
                    if (entries != null && !entries.isEmpty() && entries.get(0).getData() instanceof String) {
                        return (String) entries.get(0).getData();
                    }
                }
                return "";
            }
        });

        // 自定义y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // MPAndroidChart reads both values as percentages of the axis range, which adds 10% of
        // padding below the data and 30% above it.
        leftAxis.setSpaceBottom(10f);
        leftAxis.setSpaceTop(30f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#80CACACA"));
        leftAxis.setGridLineWidth(0.5f);
        chart.getAxisRight().setEnabled(false);

        // 禁用图例
        chart.getLegend().setEnabled(false);

        chart.animateXY(1000, 1000);

        // 自定义气泡
        markView = new ChartMarkView(getContext(), HomeResources.Layout.chart_mark_view);
        chart.setMarker(markView);
        markView.setChartView(chart);

        // Because x is the list position, this keeps at least 7 points in view.
        chart.setVisibleXRangeMinimum(7f);
        chart.invalidate();
    }

    private void initTimeChoose() {
        // Offers three periods, with 7D marked as chosen at the start.
        List<AdvisorSingleChooser.SingleItem> chooseData = new ArrayList<>();
        chooseData.add(new AdvisorSingleChooser.SingleItem(getContext().getString(HomeResources.String.advisor_time_7D),
                TimePeriodEmun.TIME_1W, true));
        chooseData.add(new AdvisorSingleChooser.SingleItem(getContext().getString(HomeResources.String.advisor_time_30D),
                TimePeriodEmun.TIME_1M, false));
        chooseData.add(new AdvisorSingleChooser.SingleItem(getContext().getString(HomeResources.String.advisor_time_90D),
                TimePeriodEmun.TIME_3M, false));

        timeChooser.setChooseData(chooseData);
        timeChooser.setChooseTimeListener(this);
        // Passing false keeps the default choice from reaching the listener, which is also still
        // null at this point in construction.
        handleChooseTime(TimePeriodEmun.TIME_1W, false);
    }

    /**
     * 初始化view
     */
    private void initView() {
        countryCodeTv = findViewById(HomeResources.Id.chart_view_country_code);
        showBigValueTv = findViewById(HomeResources.Id.chart_view_chart_show_value);
        timeRangeTv = findViewById(HomeResources.Id.chart_view_date_range);

        chart = findViewById(HomeResources.Id.chart_view_chart);
        bg = findViewById(HomeResources.Id.chart_view_bg);

        bottomTimeLayout = findViewById(HomeResources.Id.chart_view_bottom_time_layout);
        rightTopTimeLayout = findViewById(HomeResources.Id.advisor_realtime_time_layout);
        timeChooser = findViewById(HomeResources.Id.chart_view_time_chooser);

        //初始化图表
        initChatView();

        //初始化时间选择
        initTimeChoose();
    }

    /**
     * 选择时间
     *
     * @param timePeriod 时间范围枚举值
     * @param isForUser  是否为用户选择
     */
    public void handleChooseTime(TimePeriodEmun timePeriod, boolean isForUser) {
        if (timePeriod == null) {
            return;
        }

        // Only choices the user makes reach the listener, and only if one has been set.
        if (isForUser && listener != null) {
            //用户选择 回调使用者
            listener.chooseTime(timePeriod);
        }
    }

    /**
     * 设置图表数据
     *
     * @param chartData 图表数据
     */
    public void setChartData(List<DashboardDetailChartPoint> chartData) {
        // Null clears the chart and the range label, and also clears the headline value set by
        // setCurrentClickItem.
        if (chartData == null) {
            chart.setData(null);
            chart.invalidate();
            showBigValueTv.setText("");
            handleTimeRangeByInputData(null);
            return;
        }

        //设置时间范围
        handleTimeRangeByInputData(chartData);

        ArrayList<Entry> chartDataYArray = new ArrayList<>();
        // X is the position i in the original list, skipped points included. So [p0, null, p2]
        // gives entries at x 0 and x 2, with a gap at 1.
        for (int i = 0; i < chartData.size(); i++) {
            DashboardDetailChartPoint point = chartData.get(i);
            if (point == null) {
                continue;
            }

            try {
                String pointValue = point.value;
                // A missing value plots as 0. A non-numeric value makes parseFloat throw, and the
                // outer catch drops that point.
                if (pointValue == null) {
                    pointValue = "0";
                }
                float pointYIndex = Float.parseFloat(pointValue);//y坐标
                String pointXKey = "";
                long pointXIndex = 0;
                // The timestamp is read as epoch milliseconds. If it cannot be parsed it stays 0,
                // so the label becomes the epoch's day and month in the device time zone.
                try {
                    pointXIndex = Long.parseLong(point.timestamp);
                } catch (Exception e) {
                }
                pointXKey = new SimpleDateFormat("dd-MM").format(new Date(pointXIndex));
                Entry currentPointEntry = new Entry(i, pointYIndex);
                // This "dd-MM" string is read back by the x-axis formatter and by ChartMarkView,
                // which splits it on "-".
                currentPointEntry.setData(pointXKey);
                chartDataYArray.add(currentPointEntry);
            } catch (Exception ignore) {
            }
        }

        //按照x轴排列
        if (chartDataYArray != null && chartDataYArray.size() > 0) {
            // MPAndroidChart finds entries by x with a binary search, so the list must be in
            // ascending x order.
            Collections.sort(chartDataYArray, new EntryXComparator());
        }

        // Reuses the existing data set and replaces only its values, so the styling applied on the
        // first call stays in place. The two notify calls recompute the data bounds and then the
        // axes.
        if ((chart.getData() != null) && (chart.getData().getDataSetCount() > 0)) {
            //已经存在数据 刷新数据
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(chartDataYArray);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // The redraw is posted to the UI thread through the Weex SDK manager, with no delay.
            WXSDKManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chart.invalidate();
                }
            }, 0);
        } else {
            // 初始化线性数据集并且设置
            LineDataSet set1 = new LineDataSet(chartDataYArray, "DataSet 1");
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            // Circles are turned off, so the circle radius and color below do not show.
            set1.setDrawCircles(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(getResources().getColor(HomeResources.Color.oblaren_seller_theme_color));
            set1.setFillDrawable(ResourcesCompat.getDrawable(getResources(), HomeResources.Drawable.bg_business_chart, null));
            set1.setDrawHorizontalHighlightIndicator(false);
            // Fills the area down to the left axis minimum, so the shading reaches the bottom of
            // the plot.
            set1.setFillFormatter((dataSet, dataProvider) -> chart.getAxisLeft().getAxisMinimum());

            // 初始化图表数据集合同时设置显示的值的
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            // Point values are not drawn on the line; ChartMarkView shows the value of a
            // highlighted point instead.
            data.setDrawValues(false);

            //给图表设置数据
            chart.setData(data);
            WXSDKManager.getInstance().postOnUiThread(() -> chart.invalidate(), 0);
        }

        // Runs after the data is in place, on both the reuse path and the first-time path.
        chart.highlightRange(chartDataYArray);
    }

    /**
     * 设置点击的item
     *
     * @param data 点击的item数据
     */
    public void setCurrentClickItem(DashboardData data) {
        if (data == null) {
            return;
        }

        if (data.originalSubItemData == null) {
            return;
        }

        //先记录数据类型 保证后续的显示都可以按照正确类型显示
        try {
            // valueOf throws on a null or unknown name, and valueType is then set to null.
            valueType = MetricCardValueType.valueOf(data.originalSubItemData.numberType);
        } catch (Exception e) {
            valueType = null;
        }

        // ChartMarkView ignores a null type, so the marker keeps the previous type when this
        // item's type is unknown.
        if (markView != null) {
            markView.setCurrentItemData(data);
            markView.setValueType(valueType);
        }

        try {
            // With Percentage, 0.1234 shows as "12.34%"; with any other type, 1234.567 shows as
            // "1,234.57". An unknown numberType throws here and falls through to the raw value.
            double emuValue = Double.parseDouble(data.originalSubItemData.value);
            String formatValue;
            if (MetricCardValueType.valueOf(data.originalSubItemData.numberType) == MetricCardValueType.Percentage) {
                formatValue = new DecimalFormat("#,##0.##%").format(emuValue);
            } else {
                formatValue = new DecimalFormat("#,##0.##").format(emuValue);
            }
            showBigValueTv.setText(formatValue);
        } catch (Exception e) {//如果解析失败 默认显示原始值
            showBigValueTv.setText(data.originalSubItemData.value);
        }

        handleCountryCodeByClickItem(data);
    }

    /**
     * 设置图表背景
     *
     * @param bgResId 背景资源id
     */
    public void setBg(@DrawableRes int bgResId) {
        bg.setBackgroundResource(bgResId);
    }

    /**
     * 设置右上角时间
     */
    public void setShowRightTopTime() {
        rightTopTimeLayout.setVisibility(VISIBLE);
    }

    /**
     * 选择时间回调
     *
     * @param callback
     */
    public void setChooseTimeCallback(BusinessChartChooseTimeListener callback) {
        this.listener = callback;
    }

    /**
     * 设置底部时间范围显示
     *
     * @param visible 可见性
     */
    public void setShowBottomTimeRange(int visible) {
        bottomTimeLayout.setVisibility(visible);
    }

    public interface BusinessChartChooseTimeListener {
        /**
         * 选择了时间范围回调
         *
         * @param timePeriod 时间范围枚举类
         */
        void chooseTime(TimePeriodEmun timePeriod);
    }

    /**
     * handleChooseTime ignores an item whose timePeriod is null.
     */
    @Override
    public void chooseItem(int index, AdvisorSingleChooser.SingleItem item) {
        //选择了item 直接调用选择返回
        handleChooseTime(item.timePeriod, true);
    }
}
