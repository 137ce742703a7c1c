/*
 * Shows a real-time business dashboard: a two-column grid of metric cards under a chart for one
 * selected metric. onCreate builds the views, then, when the intent has extras, creates a
 * RealTimeModel that answers through dataCallback with the request type "realtime_data_list" or
 * "real_time_chart". A list response is converted to DashboardData and the selection is resolved
 * by syncSelectedItem. The chart request for the selected metric's index code is then sent. The
 * fields timePeriod, timeStamp and currentItem are shared state that every request reads, so they
 * are set before loadChartData or loadRealtimeData is called.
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
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.RealtimeCardData;
import com.global.seller.center.home.advisor.data.RealtimeChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.RealTimeModel;
import com.global.seller.center.home.advisor.widget.AdvisorRealTimeChartView;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.advisor.widget.ChartTimeChooseWindow;
import com.global.seller.center.home.advisor.widget.adapter.RealtimeDetailListAdapter;
import com.global.seller.center.home.advisor.widget.listener.ChooseViewListener;
import com.global.seller.center.home.advisor.widget.util.DashboardDetailCardSpanItemDecoration;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own listener for model results, time choices, card clicks, view clicks and
 * pull-to-refresh, so every callback reads and changes the same fields below.
 */
public class BusinessAdvisorRealTimePage extends AbsBaseActivity implements RequestDataListener, BusinessChartView.BusinessChartChooseTimeListener, RealtimeDetailListAdapter.RealtimeItemClickListener, View.OnClickListener, CoPullToRefreshView.OnRefreshListener, ChooseViewListener {
    public RealTimeModel realTimeModel;
    public RecyclerView detailRecyclerView;
    public RealtimeDetailListAdapter detailAdapter;
    public AdvisorRealTimeChartView chartView;
    public ImageView tipImage;
    public TextView chartTipTitle;
    public View tipWindow;
    public TextView tipWindowTitle,tipWindowContent;
    public View shareLayout;
    /**
     * Starts at today and is replaced by chooseTime or doneChoose; both list and chart requests
     * send it.
     */
    public TimePeriodEmun timePeriod = TimePeriodEmun.TIME_TODAY;
    public CoPullToRefreshView refreshView;
    /**
     * Card handed over in the intent under "real_time_data"; syncSelectedItem sets it back to null
     * once it finds a matching index code, so later refreshes keep the user's own selection.
     */
    public RealtimeCardData realtimeCardData;
    /**
     * Selected metric, null until the first list response; its originalSubItemData supplies the
     * chart's index code, title and tip text.
     */
    public DashboardData currentItem = null;
    /**
     * Stays "0" until a choice from the time window supplies a stamp.
     */
    public String timeStamp = "0";
    /**
     * Latest converted list, kept so the share page can receive it.
     */
    public List<DashboardData> dataList;

    @Override
    public void chooseTime(TimePeriodEmun timePeriodEmun) {
        this.timePeriod = timePeriodEmun;
        // The list reload below ends in another loadChartData call when its response reaches
        // dataCallback.
        loadChartData();
        loadRealtimeData();
    }

    @Override
    public void clickItem(DashboardData data, int position) {
        BusinessAdvisorTracker.trackClickMetric(getUTPageName(),data);
        // Only the chart is reloaded; the list stays as it is.
        this.currentItem = data;
        loadChartData();
        updateChartTitle();
        // Closing the tip window keeps it from showing the previous metric's hint.
        tipWindow.setVisibility(View.GONE);
    }

    @Override
    public void doneChoose(int eventId, ChartTimeChooseWindow.ChartChooseModel object) {
        // A null choice or period leaves all state untouched; only the list is requested, and the
        // chart follows when dataCallback handles that list.
        if (object != null && object.timePeriod != null) {
            timePeriod = object.timePeriod;
            timeStamp = object.timeStamp;
            BusinessAdvisorTracker.trackChooseTime(getUTPageName(), this.timePeriod, timeStamp);
            loadRealtimeData();
        }
    }

    @Override
    public void dataCallback(String requestType, boolean isSucess, JSONObject dataJson, String apiAction, String apiVirsion) {
        // Every response hides the loading view and ends the pull-to-refresh; the success text
        // shows only when a "result" object came back, otherwise an empty string is passed.
        hideLazLoading();
        refreshView.setRefreshComplete(isSucess && dataJson != null && dataJson.getJSONObject("result") != null ? getString(HomeResources.StringRes2.advisor_product_refresh_success) : "");
        if(requestType.equals("real_time_chart")){
            // A missing result or points array leaves the chart as it was.
            if(dataJson==null||dataJson.getJSONObject("result")==null||dataJson.getJSONObject("result").getJSONArray("points")==null){
                return;
            }
            JSON ja = dataJson.getJSONObject("result").getJSONArray("points");
            try {
                List<RealtimeChartPoint> datas = JSON.parseArray(ja.toJSONString(),RealtimeChartPoint.class);
                // The selected item is given to the chart before its points, so the chart draws
                // them for that metric.
                chartView.setCurrentClickItem(currentItem);
                chartView.setChartData(datas);
            }catch (Exception e){
                Log.d("test", "dataCallback: "+e.getMessage());
            }

        }else if(requestType.equals("realtime_data_list")){
            if(dataJson==null||dataJson.getJSONObject("result")==null||dataJson.getJSONObject("result").getJSONArray("categoryItems")==null){
                return;
            }
            JSON ja = dataJson.getJSONObject("result").getJSONArray("categoryItems");
            // Local variable shadows the field; the field is assigned from the converted list
            // further down.
            List<DashboardCategoryItem> dataList = null;
            try {
                dataList = JSON.parseArray(ja.toJSONString(),DashboardCategoryItem.class);
            }catch (Exception e){
                // unparsable data is ignored
            }
            // An unparsable or empty response leaves the grid and the chart unchanged.
            if(dataList==null)
                return;
            List<DashboardData> list = realTimeModel.convertToCommonDashboardData(dataList,timePeriod);
            this.dataList = list;
            // The selection is resolved before setData and loadChartData, so the adapter sees the
            // clicked flags and the chart request uses the new currentItem.
            syncSelectedItem(list);
            detailAdapter.setData(list);
            loadChartData();
            updateChartTitle();

        }

    }

    public void loadChartData() {
        // The chart is requested only when the selected card has sub item data with a non-null
        // value; otherwise it is cleared by passing null.
        if(currentItem != null && currentItem.originalSubItemData!=null && currentItem.originalSubItemData.value != null){
            DashboardCategorySubItem subItem = currentItem.originalSubItemData;
            String indexCode = subItem.indexCode;
            realTimeModel.obtainChartData(timePeriod,indexCode,timeStamp);
            // Shown after the request goes out and hidden again in dataCallback.
            showLazLoading();
        }else{
            chartView.setChartData(null);
        }
    }

    @Override
    public void loadMoreData(String s, boolean b, JSONObject jsonObject, String s1, String s2) {

    }

    @Override
    public String getUTPageName() {
        return "Page_BARealtime";
    }

    @Override
    public String getUTSpm() {
        return BusinessAdvisorTracker.SPM_REALTIME;
    }

    @Override
    public void onChooseViewClick(View view) {
        com.microsoft.clarity.vf.a.a(this, view);
    }

    @Override
    public void onPullDown() {
        // Pull-down reloads only the list; the chart is then refreshed through dataCallback.
        loadRealtimeData();
    }

    @Override
    public void onPullUp() {

    }

    /**
     * Marks the selected item: the card passed in the intent first, then the previous selection, else the first item.
     */
    public final void syncSelectedItem(List<DashboardData> datas) {
        if (datas != null && datas.size() > 0) {
            // First load without an intent card: the first item is chosen, e.g. for [A, B, C] A
            // gets clicked and becomes currentItem.
            if (currentItem == null && realtimeCardData == null) {
                DashboardData firstItem = datas.get(0);
                if (firstItem == null) {
                    return;
                }
                firstItem.clicked = true;
                currentItem = firstItem;
            } else {
                if(realtimeCardData!=null) {
                    boolean hasFound = false;
                    // The loop runs over the whole list, so every non-matching item is unmarked;
                    // if several items share the code, the last one wins.
                    for (DashboardData data : datas) {
                        if (realtimeCardData.indexCode.equals(data.originalSubItemData.indexCode)) {
                            data.clicked = true;
                            currentItem = data;
                            hasFound = true;
                        } else {
                            data.clicked = false;
                        }
                    }
                    // Clearing the card means the intent's choice is honored only once; with no
                    // match it is kept for the next list.
                    if(hasFound){
                        realtimeCardData = null;
                        return;
                    }

                }

                boolean hasFound = false;
                // Falls back to the previous selection by index code and swaps currentItem for the
                // fresh instance, so later reads see the new values.
                for (DashboardData data : datas) {
                    if (currentItem != null && currentItem.originalSubItemData.indexCode.equals(data.originalSubItemData.indexCode)) {
                        data.clicked = true;
                        currentItem = data;
                        hasFound = true;
                    } else {
                        data.clicked = false;
                    }
                }

                // E.g. the previous metric D is missing from [A, B, C]: the loop has unmarked all
                // three, so A is marked and selected.
                if (!hasFound) {
                    DashboardData firstItem = datas.get(0);
                    if (firstItem == null) {
                        return;
                    }
                    firstItem.clicked = true;
                    currentItem = firstItem;
                }

            }
        }
    }

    public final void loadRealtimeData(){
        // The model exists only after initData ran with extras; before that, pulls and time
        // choices do nothing.
        if(realTimeModel == null){
            return;
        }
        realTimeModel.obtainRealtimeDataListData(timePeriod,timeStamp);
    }

    public final void updateChartTitle(){
        if(currentItem != null && currentItem.originalSubItemData!=null) {
            chartTipTitle.setText(currentItem.originalSubItemData.label);
        }
    }
    public final void initData(){
        // Without extras the model is never created, so the screen never loads data.
        if(getIntent() == null || getIntent().getExtras() == null){
            return;
        }
        Serializable serializable = getIntent().getExtras().getSerializable("real_time_data");
        if(serializable instanceof RealtimeCardData){
            realtimeCardData = (RealtimeCardData) serializable;
        }
        realTimeModel = new RealTimeModel();
        realTimeModel.setDataListener(this);
        // Initial list request; its response selects a card and loads the chart.
        loadRealtimeData();
    }

    public final void initView() {
        detailRecyclerView = findViewById(HomeResources.Id.dashboard_detail_list_view);
        // Two columns of cards separated by 12dp.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        detailRecyclerView.setLayoutManager(layoutManager);
        detailRecyclerView.addItemDecoration(new DashboardDetailCardSpanItemDecoration(DisplayMetricsUtil.dpToPx(12)));

        detailAdapter = new RealtimeDetailListAdapter();
        detailAdapter.setClickListener(this);
        detailRecyclerView.setAdapter(detailAdapter);

        chartView = findViewById(HomeResources.Id.dashboard_detail_chart);
        // The chart reports both simple time choices (chooseTime) and window choices (doneChoose)
        // to this activity.
        chartView.setChooseTimeCallback(this);
        chartView.setBg(HomeResources.ColorRes2.transpant);
        chartView.setTimeChooseListener(this);

        chartTipTitle = findViewById(HomeResources.Id.dash_board_detail_chart_tip_title);
        tipImage = findViewById(HomeResources.Id.dash_board_detail_chart_tip_img);
        tipWindow = findViewById(HomeResources.Id.product_detail_tip_window);
        tipWindowTitle = findViewById(HomeResources.Id.tip_window_title_tv);
        tipWindowContent = findViewById(HomeResources.Id.tip_window_content);

        // Clicks on the tip window reach onClick, which acts only for the share layout, so they do
        // nothing.
        tipWindow.setOnClickListener(this);

        tipImage.setOnClickListener((v)->{
            // Without a selected metric the tap is ignored.
            if (currentItem != null && currentItem.originalSubItemData != null) {
                tipWindow.setVisibility(View.VISIBLE);
                tipWindowContent.setText(currentItem.originalSubItemData.hint);
                tipWindowTitle.setText(currentItem.originalSubItemData.label);
            }
        });

        findViewById(HomeResources.Id.tip_window_close).setOnClickListener((view)->{
            tipWindow.setVisibility(View.GONE);
        });

        refreshView = findViewById(HomeResources.Id.refresh_view);
        refreshView.setOnRefreshListener(this);

        shareLayout = findViewById(HomeResources.Id.advisor_realtime_share_layout);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the share layout is handled here.
        if(v == shareLayout){
            BusinessAdvisorTracker.trackShare(getUTPageName());
            // Hands the chart's current points, the latest list and the selected item to the share
            // page as serializable extras.
            Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/advisor/realtimeShare"))
                    .thenExtra()
                    .putSerializable("realtime_chart_data", (Serializable) chartView.getCurrentPoints())
                    .putSerializable("realtime_list_data",(Serializable) dataList)
                    .putSerializable("realtime_current_item", currentItem)
                    .start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_business_advisor_realtime);
        // Views are created before initData, because the data callbacks write into them.
        initView();
        initData();
    }
}
