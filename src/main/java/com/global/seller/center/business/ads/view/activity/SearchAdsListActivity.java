/*
 * Shows the seller's search-ad campaigns below three fixed header rows: available credit, a
 * performance chart and a title line. The header objects live in `items`, and the adapter's list
 * holds those same headers followed by campaign rows. `initData` starts three presenters that load
 * campaigns, performance history and statements, and they report back through the view-interface
 * methods below. Those callbacks either patch a header row in place, found by its type, or replace
 * the rows after the headers. `pageIndex` carries the paging state, and a single exposure event is
 * sent once the ads type from the statements and the campaign total are both known.
 */
package com.global.seller.center.business.ads.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.ads.data.model.AdsAvailableCreditBean;
import com.global.seller.center.business.ads.data.model.AdsCampaignItemInfo;
import com.global.seller.center.business.ads.data.model.AdsEmptyInfo;
import com.global.seller.center.business.ads.data.model.AdsHistoricalPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.data.model.AdsTitleLine;
import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.data.model.PerformanceTimeRange;
import com.global.seller.center.business.ads.data.model.resp.AdsCampaignResp;
import com.global.seller.center.business.ads.databinding.AdsSearchAdsListBinding;
import com.global.seller.center.business.ads.helper.TimeZoneHelper;
import com.global.seller.center.business.ads.presenter.AdsManagePresenter;
import com.global.seller.center.business.ads.presenter.AdsPerformancePresenter;
import com.global.seller.center.business.ads.presenter.AdsStatementPresenter;
import com.global.seller.center.business.ads.view.adapter.AdsListAdapter;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsCampaignItemDelegate;
import com.global.seller.center.business.ads.view.dialog.CommonTipDialog;
import com.global.seller.center.business.ads.view.itf.IAdsManageView;
import com.global.seller.center.business.ads.view.itf.IAdsPerformanceView;
import com.global.seller.center.business.ads.view.itf.IAdsStatementView;
import com.global.seller.center.business.ads.view.widget.WrapContentLinearLayoutManager;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.g;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchAdsListActivity extends ViewBindingCompatActivity<AdsSearchAdsListBinding> implements IAdsManageView, CoPullToRefreshView.OnRefreshListener,
    AdsListAdapter.AdsListClickListener, AdsCampaignItemDelegate.AdsCampaignItemClickListener, IAdsPerformanceView, View.OnClickListener, IAdsStatementView {

    /**
     * Request code for the campaign detail screen; a RESULT_OK coming back with this code reloads
     * the first page.
     */
    public static final int CAMPAIGN_DETAIL_REQUEST = 101;
    /**
     * Exposure key filled from the payment method code in the statement response.
     */
    public static final String ADS_TYPE_KEY = "ads_type";
    /**
     * Exposure key filled from the campaign total on a first-page load.
     */
    public static final String ADS_NUM_KEY = "ads_num";

    /**
     * Header rows only. Its size is the index where campaign rows begin in the adapter list, so
     * with three headers the first campaign sits at index 3.
     */
    public List<TypeData> items;
    public AdsListAdapter campaignAdapter;
    /**
     * One-based page number. It is set to 1 on refresh and incremented on load-more. A successful
     * load-more replaces it with the server's page, and a failed one decrements it.
     */
    public int pageIndex;
    /**
     * Selected range. It decides whether a category tap fetches today's data or rebuilds the chart
     * from historicalPerformance, and it is stamped onto the performance row.
     */
    public PerformanceTimeRange timeRange;
    /**
     * Last historical response, cached so that choosing another category redraws the chart without
     * a new request.
     */
    public AdsHistoricalPerformanceInfo historicalPerformance;
    public AdsListAdapter.TimeRangeCallback timeRangeCallback;
    public AdsManagePresenter managePresenter;
    public AdsPerformancePresenter performancePresenter;
    public AdsStatementPresenter statementPresenter;
    /**
     * Collects the two exposure values. It is set to null after the event is committed, so later
     * calls return at once.
     */
    public Map<String, String> exposedParams = new HashMap<>();

    @Override
    public String getUTPageName() {
        return "Page_Search_Ads_List";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);

        bindContentView(AdsSearchAdsListBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);

        // initView must run first, because initData adds to `items` and to the adapter that
        // initView creates.
        initView();
        initData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to onBackPressed when the superclass does not handle up navigation, and
        // always reports the event as handled.
        if (!super.onSupportNavigateUp()) onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sc.lazada.R.menu.ads_menu_ads_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == com.sc.lazada.R.id.action_finance) {
            startActivity(new Intent(this, AdsAccountStatementActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initData() {
        // The default range is the last seven days, and the first historical load below uses it.
        timeRange = new PerformanceTimeRange("last_seven_days", getString(com.sc.lazada.R.string.ads_performance_time_range_7));
        managePresenter = new AdsManagePresenter(this, this);
        performancePresenter = new AdsPerformancePresenter(this);
        statementPresenter = new AdsStatementPresenter(this);

        TimeZoneHelper.getInstance().fetchTimeZone(null);

        // Starts the statement load, the first campaign page and the seven-day spend history;
        // their results arrive through the callback methods further down.
        statementPresenter.loadStatements();
        loadCampaigns(false);
        performancePresenter.loadHistoricalPerformance(false, PerformanceTimeRange.getDataRangeById(timeRange), "", "spend");

        AdsAvailableCreditBean creditBean = new AdsAvailableCreditBean();
        AdsPerformanceInfo performanceInfo = new AdsPerformanceInfo();
        AdsTitleLine titleLine = new AdsTitleLine();

        // Header order is credit, performance, title. Callbacks locate these rows by type, and
        // campaign rows are placed after items.size().
        items.add(creditBean);
        items.add(performanceInfo);
        items.add(titleLine);

        // The adapter gets its own ItemArray holding the same header objects, so campaign rows
        // added to the adapter's list do not change the size of `items`.
        ItemArray array = new ItemArray();
        array.addAll(items);
        campaignAdapter.setItems(array);
    }

    public final void initView() {
        items = new ArrayList<>();

        binding.listView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        campaignAdapter = new AdsListAdapter(this, this);

        binding.listView.setAdapter(campaignAdapter);
        binding.refreshView.setOnRefreshListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.confirmButton) {
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/searchads/create")).start();
        }
    }

    @Override
    public void onPullDown() {
        loadCampaigns(false);
    }

    @Override
    public void onPullUp() {
        loadCampaigns(true);
    }

    /**
     * Example: after pages 1 and 2 have loaded, a pull-up sets pageIndex to 3. If that request
     * fails, getCampaignListError brings it back to 2.
     */
    public final void loadCampaigns(boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        managePresenter.loadCampaignList(pageIndex, isLoadMore);
        // Both the success and the error callbacks hide this indicator.
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMPAIGN_DETAIL_REQUEST) {
                loadCampaigns(false);
            }
        }
    }

    @Override
    public void jumpToCampaignDetail(int position, AdsCampaignItemInfo item) {
        // Opens the detail page with the campaign id and its edit flag. It is started for a result
        // so that onActivityResult can refresh the list.
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/searchads/detail"))
                .thenExtra()
                .putString("campaignId", item.id)
                .putBoolean("enableEdit", item.enableEdit)
                .startForResult(CAMPAIGN_DETAIL_REQUEST);

    }

    @Override
    public void handleActiveStatus(int position, boolean isActive, AdsCampaignItemInfo item) {
        if (isActive) {
            // When the activity is finishing or destroyed, no dialog is shown and no status update
            // is sent.
            if (!isFinishing() && !isDestroyed()) {
                new CommonTipDialog.CommonTipDialogBuilder(this)
                        .setShowCloseButton(false)
                        .setIcon(com.sc.lazada.R.drawable.ads_ic_pause_tip)
                        .setTitle(com.sc.lazada.R.string.ads_pause_tip)
                        .setPositiveText(com.sc.lazada.R.string.ads_confirm)
                        .setPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                managePresenter.updateCampaignStatus(position, item.id, isActive);
                            }
                        }).setNegativeText(com.sc.lazada.R.string.ads_cancel).show();
            }
        } else {
            managePresenter.updateCampaignStatus(position, item.id, isActive);
        }
    }

    @Override
    public void getCampaignActiveStatus(int position, String id, boolean isActive) {
        //refresh current list
        loadCampaigns(false);
    }

    @Override
    public void getCampaignActiveStatusError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void getCampaignListSuccess(AdsCampaignResp response, boolean isLoadMore) {
        hideLoading();
        binding.refreshView.setRefreshComplete("");

        // The adapter list holds the headers, then either campaign rows or a single empty-state
        // row.
        List<TypeData> currentList = campaignAdapter.getItems();
        int originSize = currentList.size();

        if (isLoadMore) {
            // Load-more appends after the last row and takes the page number from the server's
            // page info.
            currentList.addAll(response.dataSource);
            pageIndex = response.pageInfo.current;
            campaignAdapter.notifyItemRangeInserted(originSize, response.dataSource.size());
        } else {
            // Example: 3 headers plus 10 campaigns gives originSize 13. subList(3, 13) is cleared
            // and notifyItemRangeRemoved(3, 10) is sent, then the new rows or the empty row are
            // inserted from index 3.
            currentList.subList(items.size(), originSize).clear();
            campaignAdapter.notifyItemRangeRemoved(items.size(), originSize - items.size());

            if (response.dataSource.isEmpty()) {
                currentList.add(new AdsEmptyInfo());
                campaignAdapter.notifyItemInserted(items.size());
            } else {
                currentList.addAll(response.dataSource);
                campaignAdapter.notifyItemRangeInserted(items.size(), response.dataSource.size());
            }

            // The total is recorded only on first-page loads, and recordExposure keeps only the
            // first value for each key.
            recordExposure(ADS_NUM_KEY, "" + response.pageInfo.total);
        }
    }

    @Override
    public void getCampaignListError(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            // Undoes the increment from loadCampaigns, so the next pull-up asks for the same page
            // again.
            pageIndex--;
        }
        hideLoading();
        binding.refreshView.setRefreshComplete("");
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void clickPerformanceCategory(int position, PerformanceCategory category) {
        if (category == null) return;
        // For today, each category triggers a new request. For other ranges the chart is rebuilt
        // from the cached history, and nothing happens if no history has arrived yet.
        if (timeRange.isToday()) {
            loadTodayPerformance(category);
        } else {
            if (historicalPerformance == null) return;
            getHistoricalPerformanceData(historicalPerformance, category.code);
        }
    }

    @Override
    public void clickTimeRange(PerformanceTimeRange range, AdsListAdapter.TimeRangeCallback callback) {
        timeRange = range;
        // The range is stored so that getPerformanceData can stamp it onto the performance row.
        timeRangeCallback = callback;
        if (range.isToday()) {
            // Today's data is requested with type "1" and key "spend". Unlike the historical
            // branch, no loading indicator is shown here.
            performancePresenter.loadPerformanceData("campaign", null, "1", "spend");
        } else {
            performancePresenter.loadHistoricalPerformance(false, PerformanceTimeRange.getDataRangeById(range), "", "spend");
            showLoading();
        }
    }

    public final void loadTodayPerformance(PerformanceCategory category) {
        showLoading();
        // The type comes from the category via obtainTypeByCode, and the category code is used as
        // the selected key.
        performancePresenter.loadPerformanceData("campaign", null, category.obtainTypeByCode(), category.code);
    }

    @Override
    public void getPerformanceData(List<AdsPerformanceInfo.AdsPerformanceItemInfo> content, String key) {
        hideLoading();
        for (int i = 0; i < campaignAdapter.getItemCount(); i++) {
            Object item = campaignAdapter.getItem(i);
            if (item instanceof AdsPerformanceInfo) {
                AdsPerformanceInfo adsPerformanceInfo = (AdsPerformanceInfo) item;
                adsPerformanceInfo.data = content;
                adsPerformanceInfo.selectName = key;
                adsPerformanceInfo.timeRange = timeRange;
                campaignAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void getPerformanceDataError(String msg) {
        hideLoading();
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void getHistoricalPerformanceData(AdsHistoricalPerformanceInfo data, String type) {
        hideLoading();
        if (data == null) return;
        List<AdsPerformanceInfo.AdsPerformanceItemInfo> contentList = new ArrayList<>();
        // Serialising and parsing back into a map gives access by field name, so the `type` string
        // picks the metric without code for each field.
        String source = JSON.toJSONString(data);
        Map<String, Object> dataSourceMap = JSON.parseObject(source, Map.class);
        if (dataSourceMap == null) return;
        Set<String> keys = dataSourceMap.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, "metricsList")) {
                AdsPerformanceInfo.AdsPerformanceItemInfo itemInfo = new AdsPerformanceInfo.AdsPerformanceItemInfo();
                itemInfo.name = "performanceChart";
                itemInfo.option = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean();
                itemInfo.option.series = new ArrayList<>();
                itemInfo.option.xaxis = new ArrayList<>();
                AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.SeriesBean serie = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.SeriesBean();
                // With no metricsList, no chart item is built, but the other fields are still
                // listed.
                if (data.metricsList == null) continue;
                serie.data = new ArrayList<>();
                AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.AxisBean axis = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.AxisBean();
                axis.data = new ArrayList<>();
                for (int i=0; i<data.metricsList.size(); i++) {
                    AdsHistoricalPerformanceInfo.MetricsListBean bean = data.metricsList.get(i);
                    String metrics = JSON.toJSONString(bean);
                    Map<String, String> map = JSON.parseObject(metrics, Map.class);
                    // Example: with type "spend", each day's spend is parsed as a double and its
                    // date is reformatted from dd/MM/yyyy to dd/MM. A day without that field adds
                    // neither a point nor a label, which keeps series and axis the same length.
                    if (map.containsKey(type)) {
                        double metricsValue = Double.parseDouble(map.get(type));
                        serie.data.add(metricsValue);
                        long time = g.a(bean.performanceDate, "dd/MM/yyyy");
                        String datetime = g.e(time, "dd/MM");
                        axis.data.add(datetime);
                    }
                }
                itemInfo.option.series.add(serie);
                itemInfo.option.xaxis.add(axis);

                // Inserted at index 0, so the chart comes first whatever the key order.
                contentList.add(0, itemInfo);
            } else {
                AdsPerformanceInfo.AdsPerformanceItemInfo itemInfo = new AdsPerformanceInfo.AdsPerformanceItemInfo();
                itemInfo.name = key;
                itemInfo.content = (String) dataSourceMap.get(key);
                contentList.add(itemInfo);
            }
        }
        // Cached after the view is updated, so clickPerformanceCategory can rebuild the chart for
        // another type from this data.
        getPerformanceData(contentList, type);
        historicalPerformance = data;
    }

    @Override
    public void getStatementList(List<AdsStatementItemInfo> statement) {
        if (statement == null || statement.isEmpty()) return;
        for (int i=0; i<statement.size(); i++) {
            AdsStatementItemInfo item = statement.get(i);
            if (TextUtils.equals(item.name, "paymentMethod")) {
                AdsStatementItemInfo statementItemInfo = statement.get(i);
                if (statementItemInfo.top == null || statementItemInfo.top.isEmpty()) continue;
                for (int k=0; k<statementItemInfo.top.size(); k++) {
                    AdsStatementItemInfo.ContentBean bean = statementItemInfo.top.get(k);

                    if (bean == null) continue;
                    for (int j=0; j<campaignAdapter.getItemCount(); j++) {
                        Object data = campaignAdapter.getItem(j);
                        if (data instanceof AdsAvailableCreditBean) {
                            AdsAvailableCreditBean creditBean = (AdsAvailableCreditBean)data;
                            creditBean.credit = bean.price;
                            creditBean.currency = bean.currency;
                            creditBean.showTopUpButton = bean.showTopUpButton;
                            campaignAdapter.notifyItemChanged(j);
                            recordExposure(ADS_TYPE_KEY, bean.code);
                            break;
                        }
                    }
                }
                // Stops after the first paymentMethod item.
                break;
            }
        }
    }

    @Override
    public void getStatementListError(String msg) {

    }

    /**
     * Keeps the first value for each key. Once exactly the type and count keys are present, one
     * event is committed and the map is nulled, so this activity instance sends at most one event.
     */
    public void recordExposure(String key, String value) {
        if (exposedParams == null) return;
        if (exposedParams.containsKey(key)) return;
        exposedParams.put(key, value);
        if (exposedParams.size() == 2 && exposedParams.containsKey(ADS_TYPE_KEY) && exposedParams.containsKey(ADS_NUM_KEY)) {
            UTTrackUtil.commitExposureEvent("Search_Ads_List", "ads_list_expose", exposedParams);
            exposedParams = null;
        }
    }
}
