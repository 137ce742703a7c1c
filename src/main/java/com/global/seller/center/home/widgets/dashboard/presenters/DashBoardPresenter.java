/*
 * Drives a dashboard chart widget: it fetches a target, then dashboard data, turns the chosen
 * metric's hourly strings into a combined line-and-bar chart, and pushes formatted totals, times
 * and progress to the view. The flow starts in remoteGetDashBoardTarget, which caches the target
 * and calls requestDashboardData. MtopListener receives that data, caches it and runs
 * bottomTabClicked on the UI thread to redraw. remoteGetRealTimeDashBoardData repeats the request
 * and advances refreshCount, which stretches the line between data points. initMtop and setView
 * must be called before any request, since mtopListener and view are used without null checks; the
 * failure paths fall back to showEmptyState, which replays the cached response or draws
 * placeholders.
 */
package com.global.seller.center.home.widgets.dashboard.presenters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.bean.BottomTabInfo;
import com.global.seller.center.home.widgets.dashboard.bean.DashboardCoreInfo;
import com.global.seller.center.home.widgets.dashboard.bean.DashboardMainInfo;
import com.global.seller.center.home.widgets.dashboard.bean.GetTargetInfo;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.ch.a;
import io.reactivex.Observable;
import com.microsoft.clarity.ek.g;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.tj.i;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class DashBoardPresenter implements IDashBoard.IDashBoardPresenter {
    /**
     * Receives every UI update; it is dereferenced without checks, so setView must come before any
     * request or tab click.
     */
    public IDashBoard.IDashBoardView view;
    /**
     * Used for resources and toasts, and cast to Activity before posting work to the UI thread, so
     * it must be an Activity for those callbacks to run.
     */
    public Context context;
    /**
     * Created by initMtop and passed to every dashboard request; requestDashboardData hands over
     * null if initMtop has not run.
     */
    public MtopListener mtopListener;

    public int dayHours = 24;
    /**
     * PreferenceStore key for the raw "data" object of the last successful dashboard response,
     * read back by loadCachedMainInfo.
     */
    public static final String MAIN_INFO_KEY = "dashboard_main_key";
    /**
     * PreferenceStore key for the target response serialized as JSON, read back by
     * loadCachedTarget.
     */
    public static final String TARGET_KEY = "dashboard_set_target";
    /**
     * Boolean PreferenceStore flag, set once the revenue reaches the target; after that the check
     * in the response handler is skipped.
     */
    public static final String TARGET_SUCCESS_ANIMATION_KEY = "dashboard_target_succes_animation2";
    /**
     * Parsed dashboard response; it is replaced by each successful response or by the cache, and
     * every tab redraw reads it.
     */
    public DashboardMainInfo mainInfo;
    public String tabName = "";
    /**
     * Last entry of the current hourly list, set as a side effect of buildBarData and shown as the
     * hour figure after a tab click.
     */
    public double lastValue = 0;
    /**
     * Last entry of the current accumulated list, or 0 when the matching total block is absent.
     */
    public double totalValue = 0;
    /**
     * Starts at -1 so that the first bottomTabClicked call always counts as a tab change.
     */
    public int lastTabIndex = -1;
    /**
     * Assigned 0 to 5 in the constructor, the same order as the switch cases in bottomTabClicked
     * and the entries of tabNameResIds.
     */
    public final int TAB_REVENUE, TAB_VISITORS, TAB_BUYERS, TAB_ORDERS, TAB_PAGE_VIEWS, TAB_VOUCHERS;
    /**
     * Tab that every redraw uses; it is set by clicks and by remoteGetRealTimeDashBoardData, and
     * onChartSelected reads it to decide on the currency prefix.
     */
    public int tabIndex;

    // 设置目标弹框
    public a targetDialog;
    /**
     * Revenue target; 0 means no target, which hides the progress view and leaves the dialog
     * empty.
     */
    public double targetValue = 0;

    //刷新的mtopApi
    public String refreshApi = "";

    //是否是实时请求
    public boolean realTimeRequest = false;

    /**
     * Size of the accumulated list at the last chart build, used to tell a new data point from a
     * repeat refresh.
     */
    public int lastHourCount = 0;
    /**
     * Number of real-time refreshes since the data last grew; getElapsedHours turns it into a
     * fraction of an hour.
     */
    public int refreshCount = 0;

    /**
     * Largest accumulated value seen by the last buildLineData that had data; getYAxisMax reads
     * it.
     */
    public double maxValue = 0;

    /**
     * Running totals per hour for the selected tab, as strings converted by parseValue; the last
     * entry becomes totalValue.
     */
    public List<String> accumulatedData = null;
    /**
     * Per-hour amounts for the selected tab, drawn as bars and looked up by onChartSelected.
     */
    public List<String> hourlyData = null;

    //底部类目
    public int[] tabNameResIds = new int[]{
            HomeResources.StringRes2.lazada_dashboard_revenue,
            HomeResources.StringRes2.lazada_dashboard_visitors,
            HomeResources.StringRes2.lazada_dashboard_buyers,
            HomeResources.StringRes2.lazada_dashboard_orders,
            HomeResources.StringRes2.lazada_dashboard_page_views,
            HomeResources.StringRes2.lazada_dashboard_collectable_voucher
    };


    public DashBoardPresenter(Context context) {
        TAB_REVENUE = 0;
        TAB_VISITORS = 1;
        TAB_BUYERS = 2;
        TAB_ORDERS = 3;
        TAB_PAGE_VIEWS = 4;
        TAB_VOUCHERS = 5;
        this.context = context;
    }

    @Override
    public void initMtop() {
        mtopListener = new MtopListener();
    }

    @Override
    public void setView(IDashBoard.IDashBoardView view) {
        this.view = view;
    }


    @Override
    public void bottomTabClicked(int position) {
        if (mainInfo == null || mainInfo.getCoreInfo() == null) {
            return;
        }
        DashboardCoreInfo dashboardCoreInfo = mainInfo.getCoreInfo();
        // Any exception from here on, such as Long.parseLong failing on the timestamp or a missing
        // accumulated list, silently abandons the rest of the redraw.
        try {
            // 0 revenue, 1 visitors, 2 buyers, 3 orders, 4 page views, 5 collectable vouchers
            switch (position) {
                // Each case selects the same metric from the accumulated and the hourly lists; for
                // example, an accumulated list of "100", "250", "400" gives a totalValue of 400,
                // but only when the same metric exists in the GMV data, and 0 otherwise. An
                // unknown position leaves the previous lists in place.
                case 0:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getRevenue();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getRevenue();
                    } else {
                        hourlyData = null;
                    }

                    // tabName also becomes the suffix of the time range text and of the total
                    // title in onChartSelected.
                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_revenue);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getRevenue() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }

                    break;
                case 1:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getVisitors();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getVisitors();
                    } else {
                        hourlyData = null;
                    }
                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_visitors);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getVisitors() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }
                    break;
                case 2:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getPurchasedBuyers();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getPurchasedBuyers();
                    } else {
                        hourlyData = null;
                    }

                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_buyers);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getPurchasedBuyers() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }
                    break;
                case 3:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getOrders();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getOrders();
                    } else {
                        hourlyData = null;
                    }
                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_orders);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getOrders() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }
                    break;
                case 4:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getPageViews();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getPageViews();
                    } else {
                        hourlyData = null;
                    }

                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_page_views);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getPageViews() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }
                    break;
                case 5:
                    if (dashboardCoreInfo.getAccumulatedHourlyData() != null) {
                        accumulatedData = mainInfo.getCoreInfo().getAccumulatedHourlyData().getCollectableVouchers();
                    } else {
                        accumulatedData = null;
                    }
                    if (dashboardCoreInfo.getHourlyData() != null) {
                        hourlyData = mainInfo.getCoreInfo().getHourlyData().getCollectableVouchers();
                    } else {
                        hourlyData = null;
                    }

                    tabName = context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_collectable_voucher);
                    if (dashboardCoreInfo.getGmvData() != null && dashboardCoreInfo.getGmvData().getCollectableVouchers() != null) {
                        totalValue = parseValue(accumulatedData.get(accumulatedData.size() - 1));
                    } else {
                        totalValue = 0;
                    }
                    break;
                default:
                    break;
            }

            // buildLineData has to run before getYAxisMax because it sets maxValue, and
            // buildBarData sets lastValue, which is formatted below.
            tabIndex = position;
            LineData lineData = buildLineData(accumulatedData);
            BarData barData = buildBarData(hourlyData);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(barData);

            // The second argument is true only when the tab actually changed; a repeat click or a
            // refresh of the same tab passes false.
            if (position != lastTabIndex) {
                lastTabIndex = position;
                view.refreshChartView(combinedData, true, getYAxisMax());
                view.refreshChartView(combinedData, true, getYAxisMax());
            } else {
                view.refreshChartView(combinedData, false, getYAxisMax());
                view.refreshChartView(combinedData, false, getYAxisMax());
            }

            // The tab list always marks index 0 as selected; the real selection is applied by the
            // refreshBottomTabs call that follows.
            view.refreshBottomRecycleView(buildBottomTabs());
            view.refreshBottomTabs(position);

            // 顶部文字时间更新
            long timeStamp = Long.parseLong(mainInfo.getTimestamp());
            // The timestamp string is read as epoch milliseconds. It is shown in GMT+7 when any of
            // the three CountryLanguageHelper checks hold and in GMT+8 otherwise, never in the device zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (com.microsoft.clarity.mk.CountryLanguageHelper.isIndonesia() || com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam() || com.microsoft.clarity.mk.CountryLanguageHelper.isThailand()) {
                format.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            } else {
                format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            }
            String timeString = format.format(new Date(timeStamp));
            view.refreshTabNameAndUpdateTime(tabName, context.getString(HomeResources.StringRes2.lazada_dashboard_txt_lastupdated) + " " + timeString);

            // 下面的数据更新
            float totalHour = accumulatedData == null ? 0 : accumulatedData.size();
            // Both figures are passed through y9.a.e and then y9.a.a before display;
            // onChartSelected formats them the same way.
            String totalDataStr = "" + totalValue;
            totalDataStr = com.microsoft.clarity.y9.a.e(totalDataStr);
            String hourValueStr = "" + lastValue;
            hourValueStr = com.microsoft.clarity.y9.a.e(hourValueStr);

            String totalDataStrWithSpilter = com.microsoft.clarity.y9.a.a(totalDataStr);
            String hourValueStrWithSpilter = com.microsoft.clarity.y9.a.a(hourValueStr);

            // Only the revenue tab gets the CountryLanguageHelper.getCurrencySymbol() prefix; onChartSelected applies the same rule
            // through tabIndex.
            if (position == 0) {
                totalDataStrWithSpilter = com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + totalDataStrWithSpilter;
                hourValueStrWithSpilter = com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + hourValueStrWithSpilter;
            }
            // totalHour is the accumulated point count, so ten hours of data give the range "9:00
            // - 10:00" followed by the hour label and tabName.
            view.refreshTotalAndHourData(context.getString(HomeResources.StringRes2.lazada_dashboard_total_title) + tabName, totalDataStrWithSpilter,
                    buildTimeRange(totalHour) + "", hourValueStrWithSpilter);
        } catch (Exception e) {

        }

    }

    @Override
    public void onChartSelected(int position, Entry e, Highlight h) {
        // Chart x values are shifted by one because x=0 is the synthetic origin, so a tap at x=3
        // reads hourlyData[2]. A tap at the origin gives index -1, and the hour value then stays
        // 0.
        int index = (int) e.getX() - 1;
        double hourValue = 0;
        if (hourlyData != null && !hourlyData.isEmpty() && (index >= 0 && index <= hourlyData.size() - 1)) {
            hourValue = parseValue(hourlyData.get(index));
        }

        String totalDataStr = "" + totalValue;
        totalDataStr = com.microsoft.clarity.y9.a.e(totalDataStr);
        String hourValueStr = "" + hourValue;
        hourValueStr = com.microsoft.clarity.y9.a.e(hourValueStr);

        String totalDataStrWithSpilter = com.microsoft.clarity.y9.a.a(totalDataStr);
        String hourValueStrWithSpilter = com.microsoft.clarity.y9.a.a(hourValueStr);

        if (tabIndex == 0) {
            totalDataStrWithSpilter = com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + totalDataStrWithSpilter;
            hourValueStrWithSpilter = com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + hourValueStrWithSpilter;
        }
        // The time range comes from the tapped x value, so a tap on the extension point at x=2.1
        // is shown as the "1:00 - 2:00" hour.
        view.refreshTotalAndHourData(context.getString(HomeResources.StringRes2.lazada_dashboard_total_title) + tabName, totalDataStrWithSpilter, "" + buildTimeRange(e.getX()), "" + hourValueStrWithSpilter);
    }

    @Override
    public void bottomTabUTTrack(int pos) {

    }

    @Override
    public void remoteGetDashBoardTarget() {
        // When i.c(context) is false, no request is made; a toast is shown and the cached or
        // placeholder state is drawn instead.
        if (!i.c(context)) {
            TipHelper.showToast(context, HomeResources.StringRes2.lazada_mtop_networkerror);
            showEmptyState();
            return;
        }
        g<GetTargetInfo> request = new g<>(GetTargetInfo.class);
        HashMap<String, String> params = new HashMap<>();
        // The request runs on the io scheduler, and both consumers run on the scheduler passed to
        // observeOn; they touch the view and so depend on that scheduler.
        Observable.create(new com.microsoft.clarity.dk.a<GetTargetInfo>()
                .i("mtop.lazada.lsms.dashboard.target.get")
                .h(params)
                .d(request)
                .g(true).f(true)
                .a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(new Consumer<GetTargetInfo>() {
                    @Override
                    public void accept(GetTargetInfo getTargetInfo) throws Exception {
                        if (getTargetInfo != null) {
                            // The target is cached even when isUserLocalCache is true, so
                            // loadCachedTarget can later supply targetValue from it.
                            String targetJson = JSON.toJSONString(getTargetInfo);
                            com.microsoft.clarity.aj.PreferenceStore.global().putString(TARGET_KEY, targetJson);
                            // Only a fresh target starts the refresh countdown (refreshFrequency ×
                            // 1000, so 30 becomes 30000) and sets the API that
                            // requestDashboardData will use; a cached target shows the stored
                            // dashboard instead.
                            if (!getTargetInfo.isUserLocalCache()) {
                                //请求成功，启动刷新倒计时器
                                view.startCountDownTask(getTargetInfo.getRefreshFrequency() * 1000);
                                refreshApi = getTargetInfo.getRefreshAPI();
                                //加载dashboard数据
                                requestDashboardData();
                            } else {
                                showEmptyState();
                            }
                            // targetValue is assigned only after requestDashboardData has been
                            // called, so a response handled before this point sees the previous
                            // target. A value that cannot be converted leaves the old target in
                            // place.
                            try {
                                if (!TextUtils.isEmpty(getTargetInfo.getTarget())) {
                                    targetValue = parseValue(getTargetInfo.getTarget());
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the target request, including an empty throwable message,
                        // ends in a toast and the fallback state.
                        TipHelper.showToast(context, throwable.getMessage());
                        showEmptyState();
                    }
                });
    }


    @Override
    public void remoteGetRealTimeDashBoardData(int position, boolean isRealTime) {
        // The realTimeRequest flag stays set until the next call and decides whether an empty or
        // failed response clears the chart; the refreshCount increment moves the extension point
        // further right.
        this.tabIndex = position;
        this.realTimeRequest = isRealTime;
        refreshCount++;
        requestDashboardData();
    }


    @Override
    public void onDestory() {

    }


    /**
     * All string-to-number conversion for chart points, totals and targets goes through y9.a.d.
     */
    public final double parseValue(String value) {
        return com.microsoft.clarity.y9.a.d(value);
    }

    /**
     * Builds one tab per entry of tabNameResIds, six in all, indexed from 0 and with only index 0
     * selected.
     */
    public final List<BottomTabInfo> buildBottomTabs() {
        List<BottomTabInfo> bottomTabInfos = new ArrayList<>();
        for (int i = 0; i < tabNameResIds.length; i++) {
            BottomTabInfo tabInfo = new BottomTabInfo();
            tabInfo.setIndex(i);
            if (i == 0) {
                tabInfo.setSelected(true);
            } else {
                tabInfo.setSelected(false);
            }
            tabInfo.setTabName(context.getResources().getString(tabNameResIds[i]));
            bottomTabInfos.add(tabInfo);
        }
        return bottomTabInfos;
    }

    /**
     * With n strings it produces n+1 points: the origin (0,0) and then (i, value i-1). For "3",
     * "5" this gives (0,0), (1,3), (2,5) and sets maxValue to 5. A null or empty list returns an
     * empty LineData and leaves maxValue unchanged.
     */
    public final LineData buildLineData(List<String> data) {
        LineData lineChartData = new LineData();
        ArrayList<Entry> chartData = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            maxValue = 0;
            // 注意这里为什么使用<=， 因为在折线图，我想从（0,0）开始画， 所以，索引0开始，点位置也是从0开始，就会显得比较不美观
            for (int i = 0; i <= data.size(); i++) {
                if (i == 0) {
                    chartData.add(new BarEntry(0, 0));
                } else {
                    double value = parseValue(data.get(i - 1));
                    // maxValue is reset to 0 before the loop, so it reflects this list only, and
                    // it never goes below 0.
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    chartData.add(new BarEntry(i, Double.valueOf(value).floatValue()));
                }
            }

            //计算刷新折线

            if (lastHourCount != data.size()) {
                // A new hour arrived, so the elapsed-time counter restarts and no extension point
                // is added on this build.
                lastHourCount = data.size();
                refreshCount = 0;
            } else {
                // When the same data is redrawn, one extra point repeats the last value further
                // right; with two points and refreshCount 12 it is (2.1, 5). It is skipped once
                // the x value would reach 24.
                if (lastHourCount + getElapsedHours() < 24) {
                    chartData.add(new BarEntry(lastHourCount + getElapsedHours(), Double.valueOf(parseValue(data.get(lastHourCount - 1))).floatValue()));
                }
            }

            // Highlighting is enabled here and disabled on the bar set, so selecting the chart
            // highlights line points, shown as a vertical marker only.
            LineDataSet lineDataSet = new LineDataSet(chartData, "");
            lineDataSet.setColor(context.getResources().getColor(HomeResources.ColorRes2.dashboard_color_100)); //设置曲线颜色
            lineDataSet.setLineWidth(2f); //设置线宽
            lineDataSet.setDrawCircles(false);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighLightColor(context.getResources().getColor(HomeResources.ColorRes2.dashboard_color_100));
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighlightLineWidth(2f);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineChartData.addDataSet(lineDataSet);
        }
        return lineChartData;
    }

    // Hours elapsed since the last data point, at 30 seconds per refresh, rounded to two decimals
    public final float getElapsedHours() {
        // The counter is scaled by 30 seconds per refresh: refreshCount 5 gives 150 s, which is
        // 0.041666 h, rounds to 4 hundredths and returns 0.04. refreshCount 12 gives 0.1.
        int current = refreshCount * 30;
        double rate = current / 3600.0;
        float result = (float) Math.round((float) rate * 100f);
        result = result / 100f;
        return result;
    }

    public final float getYAxisMax() {
        // Adds 20 % headroom above the highest accumulated value, so 50 gives 60; any maximum of 1
        // or less, including empty data, gets a fixed top of 1.2.
        if (maxValue <= 1) {
            return 1.2f;
        } else {
            return Double.valueOf(maxValue + maxValue * 0.2f).floatValue();
        }
    }

    /**
     * Mirrors buildLineData's x layout, with a zero bar at x=0 and hour i at x=i, so the bars line
     * up with the line. It adds no extension point and does not touch maxValue; an empty list
     * yields an empty BarData and keeps lastValue.
     */
    public final BarData buildBarData(List<String> data) {
        BarData barChartData;
        if (data != null && !data.isEmpty()) {
            ArrayList<BarEntry> chartData = new ArrayList<>();
            for (int i = 0; i <= data.size(); i++) {
                if (i == 0) {
                    chartData.add(new BarEntry(0, (float) 0));
                } else {
                    chartData.add(new BarEntry(i, Double.valueOf(parseValue(data.get(i - 1))).floatValue()));
                }
                //设置最后一个点的Y轴值
                if (i == data.size() - 1) {
                    // When i reaches size-1 the last stored value is read, for example data.get(2)
                    // for three entries, so the newest hour becomes lastValue.
                    lastValue = parseValue(data.get(i));
                }
            }
            BarDataSet barDataSet = new BarDataSet(chartData, "");
            barDataSet.setColor(context.getResources().getColor(HomeResources.ColorRes2.dashboard_color_32));
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setDrawValues(false);
            barDataSet.setHighlightEnabled(false);
            barChartData = new BarData(barDataSet);
            // Bars fill half of the one-unit gap between hours.
            barChartData.setBarWidth(0.5f);
        } else {
            barChartData = new BarData();
        }
        return barChartData;
    }

    public final String buildTimeRange(float currentHour) {
        // Fractional hours are truncated, so 2.1 and 2.9 both give "1:00 - 2:00". Every dot is
        // replaced by a colon, and 0 or less returns the bare "00:00-00:00" with no label or tab
        // name.
        int currentHourInt = (int) (currentHour);
        if (currentHour <= 0) {
            return "00:00-00:00";
        }
        String startTime = (currentHourInt - 1) + ".00";
        String endTime = currentHourInt + ".00";
        String time = startTime + " - " + endTime;
        time = time.replace(".", ":");
        time = time + context.getString(HomeResources.StringRes2.lazada_dashboard_txt_hour) + tabName;

        return time;
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed into GetTargetInfo.
     */
    public final GetTargetInfo loadCachedTarget() {
        try {
            String targetJson = com.microsoft.clarity.aj.PreferenceStore.global().getString(TARGET_KEY, "");
            if (!TextUtils.isEmpty(targetJson)) {
                return JSON.parseObject(targetJson, GetTargetInfo.class);
            }

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void showSetTargetDialog() {
        // The prefilled text is fixed when the dialog is first created; a later change to
        // targetValue does not reach an existing dialog. A target of 0 prefills nothing.
        if (targetDialog == null) {
            String showTarget = targetValue > 0 ? "" + targetValue : "";
            targetDialog = new a(context, showTarget);
        }
        targetDialog.a();
    }


    /**
     * Each request carries the seller id, the upper-cased country code and a one-day range; the
     * y9.a.g() and y9.a.f() results choose between a fixed value and y9.a.b() for the start and
     * end dates. The response goes to mtopListener, and the default API name is used until a
     * target response supplies refreshApi.
     */
    public final void requestDashboardData() {
        HashMap<String, String> request = new HashMap<>();
        request.put("sellerId", LoginModule.getInstance().getRealSellerId());
        request.put("venture", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().toUpperCase());
        if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam()) {
            if (com.microsoft.clarity.y9.a.g()) {
                request.put("startDate1", "20200327");
            } else {
                request.put("startDate1", com.microsoft.clarity.y9.a.b());
            }
            if (com.microsoft.clarity.y9.a.f()) {
                request.put("endDate1", "20200327");
            } else {
                request.put("endDate1", com.microsoft.clarity.y9.a.b());
            }
        } else {
            if (com.microsoft.clarity.y9.a.g()) {
                request.put("startDate1", "20200327");
            } else {
                request.put("startDate1", com.microsoft.clarity.y9.a.b());
            }
            if (com.microsoft.clarity.y9.a.f()) {
                request.put("endDate1", "20200327");
            } else {
                request.put("endDate1", com.microsoft.clarity.y9.a.b());
            }
        }

        NetUtil.p(TextUtils.isEmpty(refreshApi) ? "mtop.lazada.lsms.dashboard.data.read" : refreshApi, request, mtopListener);
    }


    /**
     * Restores the cached response first; only when none can be loaded does it draw a placeholder
     * revenue view with "- -" values. That chart uses whatever lists are already held, which are
     * null before the first tab click.
     */
    public final void showEmptyState() {
        loadCachedMainInfo();
        if (mainInfo == null) {
            LineData lineData = buildLineData(accumulatedData);
            BarData barData = buildBarData(hourlyData);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(lineData);
            combinedData.setData(barData);

            view.refreshChartView(combinedData, true, getYAxisMax());

            view.refreshBottomRecycleView(buildBottomTabs());
            view.refreshBottomTabs(0);
            view.refreshTabNameAndUpdateTime(context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_revenue), context.getString(HomeResources.StringRes2.lazada_dashboard_txt_lastupdated) + " " + "- -");
            view.refreshTotalAndHourData(context.getString(HomeResources.StringRes2.lazada_dashboard_total_title) + context.getResources().getString(HomeResources.StringRes2.lazada_dashboard_revenue), "- -",
                    context.getString(HomeResources.StringRes2.lazada_dashboard_txt_hour) + context.getString(HomeResources.StringRes2.lazada_dashboard_revenue), "- -");
        }
    }

    // 从缓存恢复dashboard数据并刷新UI
    public final void loadCachedMainInfo() {
        // The cached string is checked with org.json before fastjson reads it, so malformed text
        // is caught and ignored. mainInfo is replaced even when parsing yields null, which lets
        // showEmptyState fall through to placeholders.
        try {
            String mainInfoJson = com.microsoft.clarity.aj.PreferenceStore.global().getString(MAIN_INFO_KEY, "");
            if (!TextUtils.isEmpty(mainInfoJson)) {
                DashboardMainInfo cachedInfo = JSON.parseObject(new JSONObject(mainInfoJson).toString(), DashboardMainInfo.class);
                mainInfo = cachedInfo;
                if (cachedInfo != null && cachedInfo.getCoreInfo() != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Redraws the current tab from the cache; when no target was set, one
                            // is taken from the cached target response.
                            bottomTabClicked(tabIndex);
                            if (targetValue <= 0) {
                                GetTargetInfo targetInfo = loadCachedTarget();
                                if (targetInfo != null && !TextUtils.isEmpty(targetInfo.getTarget())) {
                                    targetValue = parseValue(targetInfo.getTarget());
                                }
                            }
                            if (targetValue > 0) {
                                float currentRevenue = 0;
                                if (mainInfo.getCoreInfo().getGmvData() != null && mainInfo.getCoreInfo().getGmvData().getRevenue() != null) {
                                    currentRevenue = (float) mainInfo.getCoreInfo().getGmvData().getRevenue().getValue();
                                }
                                // The percentage is truncated, so a revenue of 750 against a
                                // target of 1000 gives 75; it is not capped at 100.
                                int progress = (int) (currentRevenue / targetValue * 100);
                                view.refreshTopProgressView(progress);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles dashboard responses; success handling is wrapped so that any parse or cast failure
     * ends in the fallback state except during real-time refreshes.
     */
    public class MtopListener extends DegradeMtopListener {
        @Override
        public void onResponseSuccess(String apiName, String apiVersion, JSONObject originalResult) {
            try {
                JSONObject data = originalResult.optJSONObject("data");
                if (data != null) {
                    // The raw response is cached before it is parsed, so a later empty state can
                    // replay the last response that was received.
                    com.microsoft.clarity.aj.PreferenceStore.global().putString(MAIN_INFO_KEY, data.toString());

                    mainInfo = JSON.parseObject(data.toString(), DashboardMainInfo.class);
                    if (mainInfo != null && mainInfo.getCoreInfo() != null) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示UI
                                bottomTabClicked(tabIndex);

                                // Sets the flag once, only when y9.a.g() is true, y9.a.f() is
                                // false, revenue data exists and a positive target has been
                                // reached.
                                if (com.microsoft.clarity.y9.a.g() && !com.microsoft.clarity.y9.a.f() && !com.microsoft.clarity.aj.PreferenceStore.global().getBoolean(TARGET_SUCCESS_ANIMATION_KEY, false)) {
                                    if (mainInfo.getCoreInfo().getGmvData() != null && mainInfo.getCoreInfo().getGmvData().getRevenue() != null) {
                                        if (targetValue > 0 && targetValue <= mainInfo.getCoreInfo().getGmvData().getRevenue().getValue()) {
                                            com.microsoft.clarity.aj.PreferenceStore.global().putBoolean(TARGET_SUCCESS_ANIMATION_KEY, true);
                                        }
                                    }
                                }

                                // The two flags passed to showTargetViewAndProgress become (false,
                                // true) with a target, (false, false) without one or when y9.a.f()
                                // is true, and (true, false) otherwise.
                                if (com.microsoft.clarity.y9.a.i() && !com.microsoft.clarity.y9.a.f()) {
                                    //如果有设置目标，显示TargetView和进度条
                                    if (targetValue > 0) {
                                        int progress = 0;
                                        double currentRevenue = 0;
                                        if (mainInfo.getCoreInfo().getGmvData() != null && mainInfo.getCoreInfo().getGmvData().getRevenue() != null) {
                                            currentRevenue = mainInfo.getCoreInfo().getGmvData().getRevenue().getValue();
                                        }
                                        progress = (int) ((currentRevenue / targetValue) * 100);
                                        // The computed progress is shown only when y9.a.g() is
                                        // true; otherwise 0 is sent.
                                        if (!com.microsoft.clarity.y9.a.g()) {
                                            progress = 0;
                                        }
                                        view.refreshTopProgressView(progress);
                                        view.showTargetViewAndProgress(false, true);
                                    } else {
                                        view.showTargetViewAndProgress(false, false);
                                    }
                                } else {
                                    if (com.microsoft.clarity.y9.a.f()) {
                                        view.showTargetViewAndProgress(false, false);
                                    } else {
                                        view.showTargetViewAndProgress(true, false);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    //设置为默认值
                    if (!realTimeRequest) {
                        // A response without data during a real-time refresh keeps the chart
                        // already on screen instead of replacing it with the cached or placeholder
                        // state.
                        showEmptyState();
                    }
                }
            } catch (Exception e) {
                //设置为默认值
                if (!realTimeRequest) {
                    showEmptyState();
                }
            }
        }

        @Override
        public void onResponseError(String apiName, String errorMessage, JSONObject result) {
            // Unlike the success path, an error always falls back to the cached or placeholder
            // state, even during real-time refreshes.
            TipHelper.showToast(context, errorMessage);
            showEmptyState();
        }
    }

}
