/*
 * Shows a tabbed, filterable campaign list with pull-to-refresh paging and an ineligibility sheet.
 * Startup runs onCreate, then initView, then initData, which asks CampaignModel for tabs.
 * obtainTab then picks a tab. selectTab rebuilds the type spinner and status filter for that tab,
 * and loadCampaignList requests the list with the tab code and the chosen type filter. The model
 * answers through obtainCampaignList, which fills CampaignHomeAdapter or shows the error or empty
 * view. The fields tabs, currentTab, typeFilter and selectedFilterData hold the shared selection
 * state, and hasTabs decides whether pull-down and retry reload the tabs or only the list.
 */
package com.global.seller.center.home.campaign;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.ChartChooseView;
import com.global.seller.center.home.advisor.widget.ChartTimeChooseWindow;
import com.global.seller.center.home.campaign.adapter.CampaignHomeAdapter;
import com.global.seller.center.home.campaign.adapter.CampaignStatusAdapter;
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.CampaignTab;
import com.global.seller.center.home.campaign.model.CampaignModel;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.global.seller.center.home.campaign.widget.CampaignTabView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignsActivity extends AbsBaseActivity implements CampaignHomeAdapter.OnClickCampaignListener,
        CampaignModel.CampaignDataListener {
    public CoPullToRefreshView refreshView;
    public ChartChooseView statusFilterView;
    public RecyclerView campaignRecyclerView;
    public Spinner typeFilterSpinner;
    public View filterLayout;
    public ViewGroup ineligibleListHead;
    public CampaignModel campaignModel;
    public CampaignHomeAdapter campaignAdapter;
    /**
     * Set only by a successful obtainTab; selectTab ignores indexes while this is null.
     */
    public List<CampaignTab> tabs;
    /**
     * Null until a tab is selected; loadCampaignList and pull-up do nothing while it is null.
     */
    public CampaignTab currentTab;
    /**
     * Holds the type filter of the current tab only when it has data; otherwise null, which turns
     * the spinner path off.
     */
    public CampaignTab.CampaignTabFilter typeFilter;
    public CampaignTab.CampaignTabFilter extFilter;
    /**
     * The spinner entry chosen last; together with typeFilter it supplies the single key and value
     * sent by loadCampaignList.
     */
    public CampaignTab.CampaignTabFilterData selectedFilterData;
    public CommonTabLayout tabLayout;
    public View listExceptionView;
    public View responseErrorView;
    public View noDataView;
    public View errorRetryView;
    public CampaignCategoryView categoryView;
    public CampaignTabView tabView;
    /**
     * True after tabs load, false after a failed tab request; refresh and retry use it to choose
     * between reloading the tabs and reloading the list.
     */
    public boolean hasTabs = false;

    @Override
    public String getUTPageName() {
        return "Page_campaignHome";
    }

    /**
     * Switches the tab first, then records the click with its code; a null tab still switches,
     * only without tracking.
     */
    private void onTabClicked(int index, CampaignMainInfoData.CampaignStatusTab tab) {
        onTabChanged(index);
        if (tab != null) {
            Map<String, String> map = new HashMap<>();
            map.put("tabCode", tab.code);
            UTTrackUtil.commitClickEvent("Page_campaignHome", "clickTab", map);
        }
    }

    public final void onTabChanged(int index) {
        selectTab(index);
    }

    @Override
    public void clickItem(int position, CampaignItemData campaignData) {
        // An item that carries an ineligibility reason opens the reason sheet and returns, so it
        // never reaches the detail page.
        if (campaignData != null && campaignData.ineligibleReason != null) {
            showIneligibleDialog(campaignData.ineligibleReason);
            UTTrackUtil.commitClickEvent("Page_campaignHome", "clickIneligibleReason");
            return;
        }

        // The id and bizType go under CampaignConstants.KEY_CAMPAIGN_ID and CampaignConstants.KEY_BIZ_TYPE. JoinCampaignActivity reads the campaign id
        // and type under these same keys.
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/campaign/detail")).thenExtra()
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignData.id)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, campaignData.bizType)
                .start();
        UTTrackUtil.commitClickEvent("Page_campaignHome", "clickCell");
    }

    /**
     * Builds a new CampaignModel on every call, so a pull-down or retry before tabs exist starts
     * over with a fresh tab request. The listener is set before the request, so the result reaches
     * obtainTab.
     */
    public final void initData() {
        campaignModel = new CampaignModel();
        campaignModel.setDataListener(this);
        campaignModel.obtainCampaignTab();
    }

    public final void initView() {
        tabView = (CampaignTabView) findViewById(HomeResources.Id.campaign_home_tab);
        filterLayout = findViewById(HomeResources.Id.campaign_filter_layout);
        typeFilterSpinner = (Spinner) findViewById(HomeResources.Id.campaign_home_type_filter);
        statusFilterView = (ChartChooseView) findViewById(HomeResources.Id.campaign_home_status_filter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        statusFilterView.setChooseContentLayoutManager(linearLayoutManager);
        CampaignStatusAdapter statusAdapter = new CampaignStatusAdapter(statusFilterView.getListView());
        statusFilterView.setChooseItemAdapter(statusAdapter);
        statusFilterView.setInitText(getString(HomeResources.StringRes2.advisor_product_sort_type_init));

        refreshView = findViewById(HomeResources.Id.refresh_view);
        // Pull-down either requests the tabs again or reloads the list with download false.
        // Pull-up asks for more with download true.
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (!hasTabs) {
                    initData();
                } else {
                    loadCampaignList(false);
                }
            }

            @Override
            public void onPullUp() {
                // With no tab there is no request and so no callback to stop the refresh, so it is
                // completed here at once.
                if (currentTab == null) {
                    refreshView.setRefreshComplete("");
                    return;
                }
                loadCampaignList(true);
            }
        });

        // The four category labels are fixed in code and do not come from the tab data.
        categoryView = (CampaignCategoryView) findViewById(HomeResources.Id.campaign_home_category);
        List<String> categories = new ArrayList<>();
        categories.add("In Progress");
        categories.add("Registered");
        categories.add("Online");
        categories.add("Expired");
        categoryView.setCategories(categories);

        campaignRecyclerView = (RecyclerView) findViewById(HomeResources.Id.campaign_home_list);
        campaignRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        campaignAdapter = new CampaignHomeAdapter();
        // 设置监听器
        campaignAdapter.setListener(this);
        campaignRecyclerView.setAdapter(campaignAdapter);

        ineligibleListHead = (ViewGroup) findViewById(HomeResources.Id.campaign_home_ineligible_campaign_list_head);

        tabView.setOnTabClickListener((index, tab) -> onTabClicked(index, tab));

        typeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes typeFilter.data directly. This works because selectTab adds
                // one spinner entry per data item, nulls included. The bounds check drops
                // callbacks from a spinner whose data is gone or empty.
                if (typeFilter != null && typeFilter.data != null && position >= 0 && position
                        < typeFilter.data.size()) {
                    selectedFilterData = typeFilter.data.get(position);
                    // Each new choice reloads the list with download false, using the chosen
                    // filter code.
                    loadCampaignList(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("filter", selectedFilterData.filterCode);
                    UTTrackUtil.commitClickEvent("Page_campaignHome", "clickFilter", map);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        listExceptionView = findViewById(HomeResources.Id.campaign_list_exception_view);
        responseErrorView = findViewById(WalletResources.IdRes2.response_error_view);
        noDataView = findViewById(WalletResources.IdRes2.no_data_view);

        errorRetryView = findViewById(WalletResources.IdRes2.error_retry_view);
        // Retry uses the same rule as pull-down: request the tabs again if none loaded, otherwise
        // reload the list.
        errorRetryView.setOnClickListener(v -> {
            if (hasTabs) {
                loadCampaignList(false);
            } else {
                initData();
            }
        });
    }

    public final void showIneligibleDialog(CampaignItemData.IneligibleReason ineligibleReason) {
        // A dialog cannot be shown on an activity that is going away, and a null reason has
        // nothing to show.
        if (isFinishing() || isDestroyed() || ineligibleReason == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(
                HomeResources.Layout2.dialog_ineligibility_reason, null);
        bindIneligibleReason(contentView, dialog, ineligibleReason);
        dialog.setContentView(contentView);
        // Clears the sheet container's background so the inflated layout's own background is what
        // shows.
        dialog.getWindow().findViewById(HomeResources.Id.design_bottom_sheet)
                .setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    public final void bindIneligibleReason(View content, BottomSheetDialog dialog,
                                      CampaignItemData.IneligibleReason ineligibleReason) {
        TextView contentTv = (TextView) content.findViewById(HomeResources.Id.dialog_content);
        ImageView closeIv = (ImageView) content.findViewById(HomeResources.Id.dialog_close);
        LinearLayout contentLayout = (LinearLayout) content.findViewById(HomeResources.Id.dialog_content_layout);
        // The close icon only dismisses the dialog; nothing else is sent.
        closeIv.setOnClickListener((v) -> dismissDialog(dialog, v));

        // Each section with a non-empty title adds its lines followed by a blank line; empty
        // sections add nothing. For example, title "A", no description, and metrics title "M" with
        // list ["x","y"] give "A\n\nM\nx\ny\n\n".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(ineligibleReason.title)) {
            sb.append(ineligibleReason.title + "\n");
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(ineligibleReason.description)) {
            sb.append(ineligibleReason.description + "\n");
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(ineligibleReason.campaignMetricsTitle)) {
            sb.append(ineligibleReason.campaignMetricsTitle);
            sb.append("\n");
            if (ineligibleReason.campaignMetricsList != null) {
                for (String campaignMetric : ineligibleReason.campaignMetricsList) {
                    sb.append(campaignMetric);
                    sb.append("\n");
                }

            }
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(ineligibleReason.sellerCurrentMetricsTitle)) {
            sb.append(ineligibleReason.sellerCurrentMetricsTitle);
            sb.append("\n");
            if (ineligibleReason.sellerCurrentMetricsList != null) {
                for (String sellCurrentMetric : ineligibleReason.sellerCurrentMetricsList) {
                    sb.append(sellCurrentMetric);
                    sb.append("\n");
                }

            }
            sb.append("\n");
        }

        contentTv.setText(sb.toString());

    }

    public final void selectTab(int index) {
        // Out-of-range indexes, and any call made before the tabs arrive, leave the current tab
        // unchanged.
        if (tabs == null || index < 0 || index >= tabs.size()) {
            return;
        }
        currentTab = tabs.get(index);
        if (currentTab == null) {
            return;
        }

        if (currentTab.typeFilter != null && currentTab.typeFilter.data != null
                && !currentTab.typeFilter.data.isEmpty()) {
            typeFilter = currentTab.typeFilter;
            List<CampaignTab.CampaignTabFilterData> typeFilterList = typeFilter.data;
            typeFilterSpinner.setVisibility(View.VISIBLE);
            List<String> stringList = new ArrayList<>();
            // A null entry becomes an empty label instead of being skipped, so spinner positions
            // keep matching typeFilter.data indexes.
            for (int i = 0; i < typeFilterList.size(); i++) {
                CampaignTab.CampaignTabFilterData filterData = typeFilterList.get(i);
                if (filterData == null) {
                    stringList.add("");
                    continue;
                }
                stringList.add(filterData.value);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, HomeResources.Layout2.support_simple_spinner_dropdown_item,
                    stringList);
            typeFilterSpinner.setAdapter(adapter);
            // Resets the spinner to the first entry whenever the tab changes; the spinner's
            // selection callback is the path that sets selectedFilterData and loads the list.
            typeFilterSpinner.setSelection(0);
        } else {
            // A tab without type-filter data clears the old selection, so the previous tab's
            // filter code is not sent for this tab.
            typeFilter = null;
            selectedFilterData = null;
            typeFilterSpinner.setVisibility(View.GONE);
        }

        if (currentTab.extFilter != null && currentTab.extFilter.data != null
                && !currentTab.extFilter.data.isEmpty()) {
            statusFilterView.setVisibility(View.VISIBLE);
            extFilter = currentTab.extFilter;
            List<CampaignTab.CampaignTabFilterData> extFilterList = extFilter.data;
            List<ChartTimeChooseWindow.ChartChooseModel> chartChooseModelList = new ArrayList<>();
            // Null entries are skipped here because each model carries its own data object, so no
            // index alignment is needed.
            for (int i = 0; i < extFilterList.size(); i++) {
                CampaignTab.CampaignTabFilterData campaignFilterData = extFilterList.get(i);
                if (campaignFilterData == null) {
                    continue;
                }
                ChartTimeChooseWindow.ChartChooseModel chartChooseModel = new ChartTimeChooseWindow.ChartChooseModel();
                chartChooseModel.chooseContent = campaignFilterData.value;
                chartChooseModel.chooseData = campaignFilterData;
                chartChooseModelList.add(chartChooseModel);
            }
            statusFilterView.setChooseData(chartChooseModelList);
        } else {
            statusFilterView.setVisibility(View.GONE);
        }

        // With neither filter, the filter state is cleared and the list loads directly. Otherwise
        // the list loads here only when no type filter is shown, since the spinner callback loads it.
        if (currentTab.typeFilter == null && currentTab.extFilter == null) {
            typeFilter = null;
            selectedFilterData = null;
            filterLayout.setVisibility(View.GONE);
            loadCampaignList(false);
        } else {
            // The check above uses the tab's raw filters. A tab whose typeFilter exists but is
            // empty still shows the layout. For that tab, typeFilter was set to null earlier, so
            // the list is loaded here.
            filterLayout.setVisibility(View.VISIBLE);
            if (typeFilter == null) {
                loadCampaignList(false);
            }
        }

    }

    /**
     * Does nothing until a tab is selected. The download flag goes to the model unchanged and
     * returns in the obtainCampaignList callback, which uses it to decide how the data is applied.
     */
    public final void loadCampaignList(boolean download) {
        if (currentTab == null) {
            return;
        }
        Map<String, String> filterMap = new HashMap<>();
        if (selectedFilterData != null && typeFilter != null) {
            // Only the type filter is sent, as one entry. For example, filterType "t" with
            // filterCode "c" gives {t=c}; with no type filter the map is empty.
            filterMap.put(typeFilter.filterType, selectedFilterData.filterCode);
        }
        campaignModel.obtainCampaignList(currentTab.tabCode, filterMap, download);

        // The loading indicator is hidden again at the start of obtainCampaignList.
        showLazLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_campaigns);
        // initView must run before initData, because the tab callback uses tabView, the spinner,
        // the filter views and the refresh view.
        initView();
        initData();
    }


    @Override
    public void obtainCampaignList(boolean success, List<CampaignItemData> data, String errorMessage,
                                   boolean download) {
        hideLazLoading();
        // Loading and refresh are ended on every result, success or failure, so neither indicator
        // stays on.
        refreshView.setRefreshComplete("");
        if (success) {
            // A download result hides the exception view even when it is empty. An empty
            // non-download result shows the no-data view while the adapter still receives the
            // data.
            if (download || (data != null && !data.isEmpty())) {
                listExceptionView.setVisibility(View.GONE);
            } else {
                showListError(false);
            }
            campaignAdapter.setData(data, download);
            AppMonitor.Alarm.commitSuccess("Page_campaignHome", "loadListData");
        } else {
            ToastHelper.showToast(this, errorMessage);
            // A failed download keeps the list already shown and only shows the toast. A failed
            // non-download load clears the list and shows the error view.
            if (!download) {
                campaignAdapter.setData(new ArrayList<>(), false);
                showListError(true);
            }
            AppMonitor.Alarm.commitFail("Page_campaignHome", "loadListData", "-1", errorMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent("Page_campaignHome", "Page_campaignHome");
        loadCampaignList(false);
    }

    @Override
    public void obtainTab(boolean success, List<CampaignTab> tabs, String errorMsg) {
        // A successful but empty tab list counts as a failure and shows the error view.
        if (success && tabs != null && !tabs.isEmpty()) {
            hasTabs = true;
            tabView.setTabs(tabs);
            AppMonitor.Alarm.commitSuccess("Page_campaignHome", "loadTabs");
            this.tabs = tabs;
            if (getIntent() != null && getIntent().getData() != null){
                String tabString = getIntent().getData().getQueryParameter("tabIndex");
                if (!TextUtils.isEmpty(tabString)) {
                    try {
                        int tab = Integer.parseInt(tabString);
                        // A tabIndex outside the tab range falls back to 0. For example, "5" with
                        // 3 tabs selects tab 0, while "abc" throws, is caught, and reaches
                        // selectTab(0) below.
                        int tabIndex = tab < 0 || tab >= tabs.size() ? 0 : tab;
                        tabView.setCurrentTab(tabIndex);
                        // A valid tabIndex goes to tabView.setCurrentTab and returns without
                        // calling selectTab here.
                        return;
                    } catch (Exception e){
                        // not a valid index, fall back to the first tab
                    }
                }
            }
            selectTab(0);
        } else {
            showListError(true);
            // Clearing hasTabs makes the next pull-down or retry request the tabs again.
            hasTabs = false;
            refreshView.setRefreshComplete("");
            AppMonitor.Alarm.commitFail("Page_campaignHome", "loadTabs", "0", errorMsg);
        }
    }

    /**
     * Error and empty states share one container. The flag shows exactly one of its two children:
     * true shows the response error view, false shows the no-data view.
     */
    public final void showListError(boolean responseError) {
        listExceptionView.setVisibility(View.VISIBLE);
        if (responseError) {
            // 错误
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            // 空
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private static void dismissDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
}
