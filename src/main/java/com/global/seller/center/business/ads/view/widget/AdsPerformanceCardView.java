/*
 * Shows an ad performance card with a title, a list of metric tiles, a line chart and a button for
 * picking a time range. setData splits the incoming items: the item named "performanceChart" goes
 * to handleChartData for the chart, and the rest, minus the hidden codes, become tiles sorted by
 * FIX_METRIC_POS. handlePerformanceType must run before setData, because it creates the tile
 * adapter that setData fills and sets the grid or row layout. The time button opens a popup of
 * five ranges. Preset ranges go straight to the listener, while "custom" first makes sure a time
 * zone is known and then opens a date range picker. The listener reports back through
 * callbackTimeRange, which rewrites the button text.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo.AdsPerformanceItemInfo;
import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.data.model.PerformanceChartPoint;
import com.global.seller.center.business.ads.data.model.PerformanceTimeRange;
import com.global.seller.center.business.ads.helper.TimeZoneHelper;
import com.global.seller.center.business.ads.view.adapter.AdsListAdapter;
import com.global.seller.center.business.ads.view.adapter.AdsPerformanceCategoryAdapter;
import com.global.seller.center.business.ads.view.adapter.PerformanceTimeRangeAdapter;
import com.global.seller.center.business.ads.view.widget.decoration.CategoryGridDecoration;
import com.global.seller.center.business.ads.view.widget.decoration.CategoryHorizontalDecoration;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.OblarenDateRangePicker;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.g;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as its own tile click handler, button click handler and time range callback, so the
 * adapter, the time button and the outer listener all call back into this one view.
 */
public class AdsPerformanceCardView extends LinearLayout implements
        AdsPerformanceCategoryAdapter.OnClickItemListener,
        View.OnClickListener, AdsListAdapter.TimeRangeCallback {
    
    public static final String METRIC_HIDE_SPEND_USD = "spendUsd"; // 花费-usd
    public static final String METRIC_HIDE_CPC_USD = "cpcUsd"; // 点击成本-usd
    public static final String METRIC_HIDE_CPM_USD = "cpmUsd"; // 千次展示花费-usd
    
    /**
     * Fixed display slots for the six known metric codes. handleCategoryOrder sorts by these
     * slots, and any code missing from the map is placed after all six.
     */
    public static Map<String, Integer> FIX_METRIC_POS = new HashMap<>();
    /**
     * Codes listed here never become tiles. setData drops them before sorting, so they also never
     * count toward the scroll index.
     */
    public static final List<String> METRICS_HIDDEN = new ArrayList<>(); // 要隐藏不显示的指标
    static {
        FIX_METRIC_POS.put("spend", 0);
        FIX_METRIC_POS.put("impression", 1);
        FIX_METRIC_POS.put("clicks", 2);
        FIX_METRIC_POS.put("ctr", 3);
        FIX_METRIC_POS.put("cpc", 4);
        FIX_METRIC_POS.put("cpm", 5);
    
        METRICS_HIDDEN.add(METRIC_HIDE_SPEND_USD);
        METRICS_HIDDEN.add(METRIC_HIDE_CPC_USD);
        METRICS_HIDDEN.add(METRIC_HIDE_CPM_USD);
    }
    
    private TextView titleTv;
    private MaterialButton timeChooseView;
    private RecyclerView categoryLv;
    private AdsPerformanceChartView chartView;
    private AdsPerformanceCategoryAdapter categoryAdapter;
    /**
     * Outer receiver for tile clicks and time range choices. While it is null, both kinds of
     * selection are ignored.
     */
    private AdsListAdapter.AdsListClickListener clickListener;
    
    public AdsPerformanceCardView(Context context) {
        this(context, null);
    }
    
    public AdsPerformanceCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AdsPerformanceCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so its children become children of the card.
        // initView must come after this, because it looks those children up by id.
        LayoutInflater.from(context).inflate(R.layout.ads_performance_card_view, this, true);
        initView();
    }
    
    private void initView() {
        titleTv = (TextView) this.findViewById(R.id.performance_card_title);
        timeChooseView = (MaterialButton) this.findViewById(R.id.performance_card_time_choose_view);
        categoryLv = (RecyclerView) this.findViewById(R.id.performance_card_category_view);
        chartView = (AdsPerformanceChartView) this.findViewById(R.id.performance_card_chart_view);
        timeChooseView.setOnClickListener(this);
    }
    
    /**
     * Overloads View.setOnClickListener with a different parameter type, so it stores the outer
     * listener and leaves the view's own click handling untouched.
     */
    public void setOnClickListener(AdsListAdapter.AdsListClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    /**
     * Picks the single-item look (a 3-column grid) or the overview look (a horizontal row). It
     * also replaces the adapter, so any tiles already submitted are dropped and setData has to run
     * again afterwards.
     */
    public void handlePerformanceType(boolean isSingle) {
        if (isSingle) {
            titleTv.setText(getContext().getString(R.string.ads_search_ads_single_performance_title));
            categoryLv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Only the decoration at index 0 is removed before a new one is added, which keeps
            // exactly one decoration as long as this method is the only place that adds them.
            if (categoryLv.getItemDecorationCount() > 0) {
                categoryLv.removeItemDecorationAt(0);
            }
            categoryLv.addItemDecoration(new CategoryGridDecoration(10, 16, 3));
        } else {
            titleTv.setText(getContext().getString(R.string.ads_search_ads_performance_overview_title));
            categoryLv.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
            if (categoryLv.getItemDecorationCount() > 0) {
                categoryLv.removeItemDecorationAt(0);
            }
            categoryLv.addItemDecoration(new CategoryHorizontalDecoration(8));
        }
        this.categoryAdapter = new AdsPerformanceCategoryAdapter(AdsPerformanceCardView.this);
        categoryLv.setAdapter(categoryAdapter);
    }
    
    /**
     * A null or empty list returns early, leaving the visibility and the current tiles and chart
     * as they were.
     */
    public void setData(List<AdsPerformanceItemInfo> performanceList, String selectedMetrics, PerformanceTimeRange timeRange) {
        if (performanceList == null || performanceList.isEmpty()) {
            return;
        }
        setVisibility(VISIBLE);
        List<TypeData> categoryDataList = new ArrayList<>();
        // If no tile matches selectedMetrics, this stays 1, so the list still scrolls to the
        // second tile when there is one.
        int selectedMetricsIndex = 1;
        for (int i = 0; i < performanceList.size(); i++) {
            AdsPerformanceItemInfo itemInfo = performanceList.get(i);
            // The chart item is not turned into a tile. If several items carry this name, each one
            // redraws the chart and the last one wins.
            if (TextUtils.equals(itemInfo.name, "performanceChart")) {
                handleChartData(itemInfo);
            } else if (!METRICS_HIDDEN.contains(itemInfo.name)) {
                PerformanceCategory category = new PerformanceCategory();
                category.code = itemInfo.name;
                category.content = itemInfo.content;
                // The selection is an exact, case-sensitive code match against selectedMetrics.
                category.selected = TextUtils.equals(category.code, selectedMetrics);
                if (FIX_METRIC_POS.containsKey(category.code)) {
                    if (category.selected) {
                        selectedMetricsIndex = FIX_METRIC_POS.get(category.code);
                    }
                } else if (category.selected){
                    selectedMetricsIndex = i - 1;
                }
                categoryDataList.add(category);
            }
        }
        // Sorting has to happen before the loop below, because the scroll target is the selected
        // tile's position in the sorted list, not in performanceList.
        handleCategoryOrder(categoryDataList);
        // Recomputes the index from the sorted order. When a tile is selected, this value replaces
        // the earlier estimate, and if several tiles were selected the last one wins.
        for (int j = 0; j < categoryDataList.size(); j++) {
            PerformanceCategory category = (PerformanceCategory) categoryDataList.get(j);
            if (category.selected) {
                selectedMetricsIndex = j;
            }
        }
        categoryAdapter.submitList(categoryDataList);
        // Out-of-range targets skip the scroll. For example, the default 1 with a single visible
        // tile does no scroll.
        if (selectedMetricsIndex >= 0 && selectedMetricsIndex < categoryDataList.size()) {
            int index = selectedMetricsIndex;
            // Posting defers the scroll until after the pending layout pass, so the newly
            // submitted tiles have a chance to exist before scrolling to them.
            categoryLv.post(() -> {
                categoryLv.scrollToPosition(index);
            });
        }
        // A given range refreshes the button label through the same path as a successful listener
        // callback.
        if (timeRange != null) {
            callbackTimeRange(true, timeRange);
        }
    }
    
    /**
     * Known codes are ordered by FIX_METRIC_POS. Unknown codes go after the known ones and keep
     * their relative order. Every element is cast to PerformanceCategory.
     */
    private void handleCategoryOrder(List<TypeData> categoryDataList) {
        if (categoryDataList != null && !categoryDataList.isEmpty()) {
            Collections.sort(categoryDataList, new Comparator<TypeData>() {
                @Override
                public int compare(TypeData o1, TypeData o2) {
                    PerformanceCategory p1 = (PerformanceCategory) o1;
                    PerformanceCategory p2 = (PerformanceCategory) o2;
                    // Unknown codes get Integer.MAX_VALUE, and Integer.compare handles that value
                    // without subtraction overflow. For example, [ctr, roi, spend, clicks] sorts
                    // to [spend, clicks, ctr, roi].
                    int pos1 = FIX_METRIC_POS.containsKey(p1.code) ? FIX_METRIC_POS.get(p1.code) : Integer.MAX_VALUE;
                    int pos2 = FIX_METRIC_POS.containsKey(p2.code) ? FIX_METRIC_POS.get(p2.code) : Integer.MAX_VALUE;
                    return Integer.compare(pos1, pos2);
                }
            });
        }
    }
    
    /**
     * Builds chart points from the first x axis's labels and one series of values. Missing axes,
     * labels or series clear the chart.
     */
    private void handleChartData(AdsPerformanceItemInfo itemInfo) {
        if (itemInfo == null || itemInfo.option == null || itemInfo.option.xaxis == null || itemInfo.option.xaxis.isEmpty()) {
            chartView.setChartData(null);
            return;
        }
        AdsPerformanceItemInfo.OptionBean.AxisBean xAxis = itemInfo.option.xaxis.get(0);
        if (xAxis == null || xAxis.data == null || xAxis.data.isEmpty() || itemInfo.option.series == null || itemInfo.option.series.isEmpty()) {
            chartView.setChartData(null);
            return;
        }
        List<Double> values = new ArrayList<>();
        // With a single series, its values are used directly. With several series, the one whose
        // name equals the first y axis's name is chosen.
        if (itemInfo.option.series.size() == 1) {
            values.addAll(itemInfo.option.series.get(0).data);
        } else {
            // Without a y axis this returns and does not touch the chart, so the previous chart
            // stays visible.
            if (itemInfo.option.yaxis == null || itemInfo.option.yaxis.isEmpty()) {
                return;
            }
            AdsPerformanceItemInfo.OptionBean.AxisBean yAxis = itemInfo.option.yaxis.get(0);
            for (int i = 0; i < itemInfo.option.series.size(); i++) {
                if (TextUtils.equals(itemInfo.option.series.get(i).name, yAxis.name)) {
                    values.addAll(itemInfo.option.series.get(i).data);
                    break;
                }
            }
        }
        // Several series with none matching the y axis name reach this check and clear the chart.
        if (values.isEmpty()) {
            chartView.setChartData(null);
            return;
        }
        List<PerformanceChartPoint> dataList = new ArrayList<>();
        // One point is made per x label. Labels beyond the value count get 0, and extra values are
        // ignored. For example, 3 labels with values [5.0, 7.0] give points 5.0, 7.0 and 0.
        for (int i = 0; i < xAxis.data.size(); i++) {
            PerformanceChartPoint point = new PerformanceChartPoint();
            double value = 0;
            if (i < values.size()) {
                value = values.get(i);
            }
            point.xAxis = xAxis.data.get(i);
            point.value = value;
            dataList.add(point);
        }
        chartView.setChartData(dataList);
    }
    
    @Override
    public void clickPerformanceCategory(int type, PerformanceCategory category) {
        if (clickListener == null) {
            return;
        }
        this.clickListener.clickPerformanceCategory(type, category);
    }
    
    @Override
    public void onClick(View v) {
        // Only the time button opens the popup. Other views that might share this listener are
        // ignored.
        if (v == timeChooseView) {
            ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
            PerformanceTimeRangeAdapter adapter = new PerformanceTimeRangeAdapter();
            List<PerformanceTimeRange> rangeList = obtainTimeRangeList();
            adapter.setData(rangeList);
            // Each label is measured in a throwaway list-item TextView with no size limit, and the
            // widest one sets the popup width. The width stays -1, and the popup keeps its default
            // width, only if no label was measured.
            int maxWidth = -1;
            for (int i = 0; i < rangeList.size(); i++) {
                TextView textView = (TextView) View.inflate(getContext(), android.R.layout.simple_list_item_1, null);
                textView.setText(rangeList.get(i).label);
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (maxWidth <= textView.getMeasuredWidth()) {
                    maxWidth = textView.getMeasuredWidth();
                }
            }
            listPopupWindow.setAdapter(adapter);
            if (maxWidth != -1) {
                listPopupWindow.setWidth(maxWidth);
            }
            // Without an outer listener the tap does nothing, so the popup is not dismissed.
            listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                if (this.clickListener == null) {
                    return;
                }
                PerformanceTimeRange timeRange = (PerformanceTimeRange) parent.getAdapter().getItem(position);
                listPopupWindow.dismiss();
                // Preset ranges pass this card as the callback, so the button text changes only
                // after the listener reports success. Custom ranges go through the time zone check
                // first.
                if (timeRange.isCustom()) {
                    handleChooseDay(timeRange);
                } else {
                    this.clickListener.clickTimeRange(timeRange, this);
                }
            });
            listPopupWindow.setAnchorView(timeChooseView);
            listPopupWindow.show();
        }
    }
    
    /**
     * The picked days are converted in the helper's time zone. When none is stored yet, it is
     * fetched first. On failure a toast is shown and no picker opens.
     */
    private void handleChooseDay(PerformanceTimeRange timeRange) {
        if (TextUtils.isEmpty(TimeZoneHelper.getInstance().getTimeZone())) {
            TimeZoneHelper.getInstance().fetchTimeZone((isSuccess, timezoneId, errMsg) -> {
                if (isSuccess) {
                    showCustomChooseDialog(timeRange, AdsPerformanceCardView.this);
                } else {
                    ToastHelper.showToast(getContext(), getContext().getString(R.string.ads_error_tip_cant_obtain_timezone));
                }
            });
        } else {
            showCustomChooseDialog(timeRange, this);
        }
    }
    
    @Override
    public void callbackTimeRange(boolean isSuccess, PerformanceTimeRange timeRange) {
        if (isSuccess) {
            if (timeRange.isCustom()) {
                timeChooseView.setText(timeRange.customRange);
            } else {
                timeChooseView.setText(timeRange.label);
            }
        }
    }
    
    /**
     * Builds a new list of the five ranges each time, in a fixed order. The first argument is the
     * range code and the second is the localized label.
     */
    private List<PerformanceTimeRange> obtainTimeRangeList() {
        List<PerformanceTimeRange> rangeList = new ArrayList<>();
        PerformanceTimeRange today = new PerformanceTimeRange("today", getContext().getResources().getString(R.string.ads_performance_time_range_today));
        rangeList.add(today);
        PerformanceTimeRange week = new PerformanceTimeRange("last_seven_days", getContext().getResources().getString(R.string.ads_performance_time_range_7));
        rangeList.add(week);
        PerformanceTimeRange month = new PerformanceTimeRange("last_30_days", getContext().getResources().getString(R.string.ads_performance_time_range_30));
        rangeList.add(month);
        PerformanceTimeRange quarter = new PerformanceTimeRange("last_90_days", getContext().getResources().getString(R.string.ads_performance_time_range_90));
        rangeList.add(quarter);
        PerformanceTimeRange custom = new PerformanceTimeRange("custom", getContext().getResources().getString(R.string.ads_performance_time_range_custom));
        rangeList.add(custom);
        return rangeList;
    }
    
    
    /**
     * Lets the user pick any days from three months ago up to yesterday, counted from the device
     * clock and default zone. The chosen range is written into timeRange and then sent to the
     * listener with the given callback.
     */
    private void showCustomChooseDialog(PerformanceTimeRange timeRange, AdsListAdapter.TimeRangeCallback timeRangeCallback) {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        calendar.add(Calendar.MONTH, -3);
        long minPoint = calendar.getTimeInMillis();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long maxPoint = calendar.getTimeInMillis();
        OblarenDateRangePicker oblarenDateRangePicker = new OblarenDateRangePicker(System.currentTimeMillis(), System.currentTimeMillis(),
                minPoint, maxPoint);
        oblarenDateRangePicker.setShowSelectTimeRangeAction(false);
        oblarenDateRangePicker.setOnDateSelectListener((startDateStartYear, startDateMonthOfYear, startDateDayOfMonth, endDateDayStartYear, endDateMonthOfYear, endDateDayOfMonth) -> {
            // TimeZone.getTimeZone falls back to GMT for an id it does not recognize.
            Calendar selected = Calendar.getInstance(TimeZone.getTimeZone(TimeZoneHelper.getInstance().getTimeZone()));
            // clear() resets every field before set(), so each timestamp is midnight at the start
            // of the picked day in that zone. As a result, endTime marks the start of the end day,
            // not its end.
            selected.clear();
            selected.set(startDateStartYear,startDateMonthOfYear, startDateDayOfMonth);
            long startTime = selected.getTimeInMillis();
            String start = g.e(startTime, "dd/MM");
            selected.clear();
            selected.set(endDateDayStartYear, endDateMonthOfYear, endDateDayOfMonth);
            long endTime = selected.getTimeInMillis();
            String end = g.e(endTime, "dd/MM");
            // Both values are stored on the shared range object. customRangeTs holds the two epoch
            // milliseconds joined by a comma, and customRange holds two "dd/MM" strings joined by
            // a hyphen.
            timeRange.customRangeTs = startTime + "," + endTime;
            timeRange.customRange = start + "-" + end;
            if (clickListener != null) {
                clickListener.clickTimeRange(timeRange, timeRangeCallback);
            }
        });
        // The picker needs a fragment manager, so when the context is not a FragmentActivity
        // nothing is shown.
        if (getContext() instanceof FragmentActivity) {
            oblarenDateRangePicker.show(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }
}
