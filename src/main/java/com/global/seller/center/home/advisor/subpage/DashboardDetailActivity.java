/*
 * Runs a detail screen for dashboard metrics: category tabs over a two-column card grid, with a
 * trend chart for the selected metric. The previous page passes the selected item, the full item
 * list and a time range as intent extras. Two models report back through dataCallback: the
 * page-data request rebuilds the category map, tabs, list and selection, while the chart request
 * fills the chart for the current item's indexCode. Tapping a card, picking a time range or
 * pulling down to refresh re-issues these requests, and every reply clears the loading indicator
 * and completes the pull-to-refresh.
 */
package com.global.seller.center.home.advisor.subpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.DashboardDetailChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.DashboardDetailModel;
import com.global.seller.center.home.advisor.model.DashboardModel;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.advisor.widget.RealTimeCard;
import com.global.seller.center.home.advisor.widget.adapter.DashboardDetailListAdapter;
import com.global.seller.center.home.advisor.widget.util.DashboardDetailCardSpanItemDecoration;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the single listener for both models, chart time picks, tab changes, card taps, view
 * clicks and pull-to-refresh, so all screen state lives in the fields below.
 */
public class DashboardDetailActivity extends AbsBaseActivity implements RequestDataListener, BusinessChartView.BusinessChartChooseTimeListener, CommonTabLayout.OnTabSelectListener, DashboardDetailListAdapter.DashboardItemClickListener, View.OnClickListener, CoPullToRefreshView.OnRefreshListener {

    // detail data
    public CommonTabLayout subTabLayout;
    public RecyclerView listView;
    public DashboardDetailListAdapter listAdapter;
    public BusinessChartView chartView;
    public RealTimeCard realTimeCard;

    // chart tip title
    public TextView chartTipTitle;
    public ImageView tipImage;

    // data from previous page
    public DashboardData currentItem;
    /**
     * Defaults to TIME_1W in onCreate and is replaced by the extra when present; it is also the
     * range passed to every page and chart request.
     */
    public TimePeriodEmun timePeriod;

    // real data
    public Map<String, List<DashboardData>> categoryDataMap;

    // models
    public DashboardModel dashboardModel;
    public DashboardDetailModel detailModel;

    public View tipWindow;
    public TextView tipWindowTitle;
    public TextView tipWindowContent;

    public CoPullToRefreshView refreshView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView has to run before initData, because initData calls methods on chartView and
        // subTabLayout, which initView looks up.
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.fragment_dashboard_detail);
        this.timePeriod = TimePeriodEmun.TIME_1W;
        this.currentItem = null;
        initView();
        initData();
    }

    @Override
    public String getUTPageName() {
        return "Page_BAIndexDetail";
    }

    @Override
    public String getUTSpm() {
        return BusinessAdvisorTracker.SPM_DASHBOARD_DETAIL;
    }

    public final void initData() {
        // Both models are created before the extras are read, so they exist even when the screen
        // opened without extras.
        // a model used to get detail data
        this.detailModel = new DashboardDetailModel();
        this.detailModel.setDataListener(this);
        // a model used to get whole page data. when user choose diff range, we should refresh the page data.
        this.dashboardModel = new DashboardModel();
        this.dashboardModel.setDataListener(this);
        // When the screen opens without extras, the models exist but no request is sent and the
        // chart, tabs and list stay empty until a pull-down or time pick.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();

            // current selected item
            Object obj = bundle.getSerializable("dashboard_detail_input_current_item");
            if (obj instanceof DashboardData) {
                this.currentItem = (DashboardData) obj;
            }

            // original item data
            List<DashboardData> rawList = null;
            Object object = bundle.getSerializable("dashboard_detail_input_original_list");
            if (object instanceof List) {
                rawList = (List<DashboardData>) object;
            }

            // timePeriod parameter
            Object obj1 = bundle.getSerializable("dashboard_detail_input_select_time_range");
            if (obj1 instanceof TimePeriodEmun) {
                this.timePeriod = (TimePeriodEmun) obj1;
            }

            // deal with current selected item,if it is valid, we should request the real data
            if (this.currentItem != null && this.currentItem.originalSubItemData != null &&
                    this.currentItem.originalSubItemData.value != null) {
                loadChartData();
            } else {
                this.chartView.setChartData(null);
            }
            showChartTitle();


            // get category data maps
            this.categoryDataMap = this.detailModel.convertOriginalListToShowData(rawList);
            // Tab titles are built from the original list here, and a later page-data reply
            // refreshes the map again with the same key-to-position rule.
            if (this.categoryDataMap != null) {
                Set<String> keySet = categoryDataMap.keySet();
                String[] titlesArray = keySet.toArray(new String[categoryDataMap.keySet().size()]);
                this.subTabLayout.setTitles(titlesArray);
            }

            // refresh chart data
            if (this.timePeriod != null && this.timePeriod != TimePeriodEmun.TIME_1D) {
                this.chartView.handleChooseTime(this.timePeriod, false);
            } else {
                // remain the original time - one week;
                this.timePeriod = TimePeriodEmun.TIME_1W;
            }

            // Both branches end in the same obtainDashboardPageData call with timePeriod, so
            // whenever extras are present the page data is requested once more after the chart
            // request.
            if (this.currentItem != null && this.currentItem.originalSubItemData != null && this.currentItem.originalSubItemData.value != null) {
                // if current item is legal, refresh the dashboard data with the current time range
                refreshDashboardData();
            } else if (this.dashboardModel != null) {
                this.dashboardModel.obtainDashboardPageData(this.timePeriod);
            }
        }
    }

    public final void initView() {
        this.subTabLayout = (CommonTabLayout) findViewById(HomeResources.Id.dashboard_detail_sub_tab);
        this.subTabLayout.setOnTabSelectListener(this);

        this.listView = (RecyclerView) findViewById(HomeResources.Id.dashboard_detail_list_view);
        // Two vertical staggered columns, with a 12dp decoration that spaces the metric cards.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.listView.setLayoutManager(layoutManager);
        this.listView.addItemDecoration(new DashboardDetailCardSpanItemDecoration(DisplayMetricsUtil.dpToPx(12)));

        this.listAdapter = new DashboardDetailListAdapter();
        this.listAdapter.setItemClickListener(this);
        this.listView.setAdapter(this.listAdapter);

        this.chartView = (BusinessChartView) findViewById(HomeResources.Id.dashboard_detail_chart);
        this.chartView.setChooseTimeCallback(this);

        this.chartTipTitle = (TextView) findViewById(HomeResources.Id.dash_board_detail_chart_tip_title);
        this.tipImage = (ImageView) findViewById(HomeResources.Id.dash_board_detail_chart_tip_img);
        this.tipWindow = findViewById(HomeResources.Id.dashboard_detail_tip_window);
        this.tipWindowTitle = (TextView) findViewById(HomeResources.Id.tip_window_title_tv);
        this.tipWindowContent = (TextView) findViewById(HomeResources.Id.tip_window_content);

        this.realTimeCard = (RealTimeCard) findViewById(HomeResources.Id.dash_board_detail_real_time_card);
        this.realTimeCard.setOnClickListener(this);
        this.realTimeCard.setVisibility(View.GONE);

        // The tip only opens for a metric that has originalSubItemData, and it shows that metric's
        // label and hint.
        this.tipImage.setOnClickListener(view -> {
            if (this.currentItem != null && this.currentItem.originalSubItemData != null) {
                BusinessAdvisorTracker.trackMetricTip(getUTPageName(), this.currentItem);
                this.tipWindow.setVisibility(View.VISIBLE);
                this.tipWindowContent.setText(this.currentItem.originalSubItemData.hint);
                this.tipWindowTitle.setText(this.currentItem.originalSubItemData.label);
            }
        });

        findViewById(HomeResources.Id.tip_window_close).setOnClickListener(view -> {
            this.tipWindow.setVisibility(View.GONE);
        });

        this.refreshView = findViewById(HomeResources.Id.refresh_view);
        this.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        if (this.categoryDataMap == null) {
            return;
        }

        if (position < 0 || position >= this.categoryDataMap.size()) {
            return;
        }

        String key = getTabKey(position);
        List<DashboardData> targetList = this.categoryDataMap.get(key);
        if (targetList != null && targetList.size() > 0) {
            BusinessAdvisorTracker.trackSwitchGroup(targetList.get(0));
        }
        this.listAdapter.setData(targetList);
    }

    /**
     * Walks the keys in iteration order up to the requested position. With keys [Sales, Traffic,
     * Orders], index 1 returns "Traffic". An index past the end returns the empty string, and the
     * map lookup for it then yields null.
     */
    public String getTabKey(int index) {
        Set<String> keys = this.categoryDataMap.keySet();
        int count = 0;
        String key = "";
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            key = it.next();
            if (count == index) {
                return key;
            }
            count++;
        }
        return "";
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void clickItem(DashboardData data, int position) {
        BusinessAdvisorTracker.trackClickMetric(this.getUTPageName(), data);
        updateClickedState(data);
        this.currentItem = data;

        // Only a metric with subitem data but a null value hides the chart. Every other case goes
        // to loadChartData, which does nothing when the item or its subitem data is null.
        if (data != null && data.originalSubItemData != null && data.originalSubItemData.value == null) {
            // hide chart view;
            this.chartView.setChartData(null);
        } else {
            loadChartData();
        }
        showChartTitle();
        // A tap also closes the metric tip, so a tip from the previous metric is not left showing.
        this.tipWindow.setVisibility(View.GONE);
    }

    @Override
    public void chooseTime(TimePeriodEmun type) {
        BusinessAdvisorTracker.trackChooseTime(getUTPageName(), type);
        this.timePeriod = type;
        // dashboardPageModel refreshData;
        this.dashboardModel.obtainDashboardPageData(type);
    }

    /**
     * Sends the chart request for the current metric's indexCode and shows the loading indicator,
     * which dataCallback hides on any reply.
     */
    public void loadChartData() {
        if (this.currentItem != null && this.currentItem.originalSubItemData != null) {
            String indexCode = this.currentItem.originalSubItemData.indexCode;
            this.detailModel.obtainChartData(this.timePeriod, indexCode);
            showLazLoading();
        }
    }

    public final void showChartTitle() {
        if (this.currentItem != null && this.currentItem.originalSubItemData != null) {
            this.chartTipTitle.setText(this.currentItem.originalSubItemData.label);
        }
    }

    /**
     * Compares indexCode across every category, setting clicked on a match and clearing it
     * otherwise, so one metric can be marked in several categories. Cards without subitem data
     * keep their flag. The last match becomes currentItem, which rebinds the selection to objects
     * from the latest map after a reload.
     */
    public final void updateClickedState(DashboardData data) {
        if (data == null) {
            return;
        }

        Set<String> keys = categoryDataMap.keySet();
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();
            List<DashboardData> values = categoryDataMap.get(key);
            for (int i = 0; i < values.size(); i++) {
                DashboardData dashboardData = values.get(i);
                if (dashboardData != null && dashboardData.originalSubItemData != null &&
                        data.originalSubItemData != null) {
                    if (dashboardData.originalSubItemData.indexCode.equals(data.originalSubItemData.indexCode)) {
                        dashboardData.clicked = true;
                        this.currentItem = dashboardData;
                    } else {
                        dashboardData.clicked = false;
                    }
                }
            }
        }
    }

    @Override
    public void dataCallback(String path, boolean success, JSONObject resultObject, String message, String extra) {
        hideLazLoading();
        this.refreshView.setRefreshComplete(success && resultObject != null && resultObject.getJSONObject("result") != null ? this.getString(HomeResources.String2.advisor_product_refresh_success) : "");
        // A page-data reply that lacks result.categoryItems, or whose items fail to parse, returns
        // early and leaves the current map, tabs and list as they were.
        if (path.equals("dashboard_home_list_query")) {
            if (resultObject == null || resultObject.getJSONObject("result") == null ||
                    resultObject.getJSONObject("result").getJSONArray("categoryItems") == null) {
                return;
            } else {
                List<DashboardCategoryItem> categoryItemList = null;
                JSONArray array = resultObject.getJSONObject("result").getJSONArray("categoryItems");
                try {
                    categoryItemList = JSON.parseArray(array.toJSONString(), DashboardCategoryItem.class);
                } catch (Exception e) {

                }
                if (categoryItemList == null) {
                    return;
                }

                // Item conversion uses the stored timePeriod, so the converted cards reflect the
                // range that was last chosen or read from the extras.
                List<DashboardData> convertList = this.dashboardModel.convertToCommonDashboardData(categoryItemList, this.timePeriod);
                this.categoryDataMap = this.detailModel.convertOriginalListToShowData(convertList);
                if (this.categoryDataMap != null) {
                    // Without a current item the first tab is shown.
                    int groupIndex = this.currentItem != null ? this.currentItem.groupIndex : 0;
                    // tab
                    this.subTabLayout.setSelectedTab(groupIndex);
                    // showData
                    String currentTabKey = getTabKey(groupIndex);
                    // This has to run before the chart and list are updated, because it swaps
                    // currentItem for the matching instance in the rebuilt map, which the chart
                    // and the list selection then use.
                    updateClickedState(this.currentItem);
                    this.chartView.setCurrentClickItem(this.currentItem);

                    // set list
                    List<DashboardData> currentTabList = this.categoryDataMap.get(currentTabKey);
                    this.listAdapter.setData(currentTabList);

                    // chart
                    if (this.currentItem != null && this.currentItem.originalSubItemData != null && this.currentItem.originalSubItemData.value != null) {
                        // The chart request reuses the current period, so a time change leads
                        // first to a page reload and then to a chart reload.
                        loadChartData();
                    } else {
                        this.chartView.setChartData(null);
                    }
                }
            }
        } else if (path.equals("dashboard_detail_graph_show")) {
            // Chart points are applied only when result.points is present. A parse failure is
            // logged and the chart keeps its previous data.
            if (resultObject != null && resultObject.getJSONObject("result") != null && resultObject.getJSONObject("result").getJSONArray("points") != null) {
                JSONArray rawArray = resultObject.getJSONObject("result").getJSONArray("points");
                List<DashboardDetailChartPoint> chartData = null;
                try {
                    chartData = JSON.parseArray(rawArray.toJSONString(), DashboardDetailChartPoint.class);
                    // The chart receives the current item along with the points, which ties the
                    // data to the selected metric.
                    this.chartView.setCurrentClickItem(this.currentItem);
                    this.chartView.setChartData(chartData);
                } catch (Exception e) {
                    Log.d("testee", "dataCallback: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void loadMoreData(String path, boolean success, JSONObject resultObject, String errorCode, String errorMessage) {

    }

    @Override
    public void onClick(View view) {
        // Only the real-time card reacts here, and it opens the "/advisor/realtime" route built
        // from the app's configured scheme and host.
        if (view == this.realTimeCard) {
            Dragon.navigation(this, NavUri.get().host(AppUriConfig.getHost()).scheme(AppUriConfig.getScheme()).path("/advisor/realtime")).thenExtra().start();
        }
    }

    public void refreshDashboardData() {
        // dashboardModel is created at the start of initData.
        if (this.dashboardModel == null) {
            return;
        }
        this.dashboardModel.obtainDashboardPageData(this.timePeriod);
    }

    @Override
    public void onPullDown() {
        refreshDashboardData();
    }

    @Override
    public void onPullUp() {

    }
}
