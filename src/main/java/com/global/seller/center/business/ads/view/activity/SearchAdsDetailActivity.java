/*
 * Shows one search-ad campaign's detail screen as a single list: an available-credit card, a
 * budget card, a performance card, and then a block of promoted products framed by a topbar and a
 * footer. Four presenters load the data and report back through the view callbacks, and each
 * callback finds its card in the adapter by type, updates it and notifies only that position. The
 * edit button follows editState, and budget and product callbacks move it toward saving. A
 * successful save, or a change of active status, reloads the campaign with refresh set, which
 * rebuilds the product block in place instead of appending another one.
 */
package com.global.seller.center.business.ads.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.ads.data.model.AdsAvailableCreditBean;
import com.global.seller.center.business.ads.data.model.AdsBudgetEditCardBean;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsHistoricalPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.data.model.PerformanceTimeRange;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.databinding.AdsActivityDetailBinding;
import com.global.seller.center.business.ads.presenter.AdsActivePresenter;
import com.global.seller.center.business.ads.presenter.AdsDetailPresenter;
import com.global.seller.center.business.ads.presenter.AdsPerformancePresenter;
import com.global.seller.center.business.ads.presenter.AdsStatementPresenter;
import com.global.seller.center.business.ads.view.adapter.AdsDetailListAdapter;
import com.global.seller.center.business.ads.view.adapter.AdsListAdapter;
import com.global.seller.center.business.ads.view.dialog.CommonTipDialog;
import com.global.seller.center.business.ads.view.itf.IAdsActiveView;
import com.global.seller.center.business.ads.view.itf.IAdsDetailView;
import com.global.seller.center.business.ads.view.itf.IAdsPerformanceView;
import com.global.seller.center.business.ads.view.itf.IAdsStatementView;
import com.global.seller.center.business.ads.view.model.EditAdProductsFooter;
import com.global.seller.center.business.ads.view.model.EditAdProductsTopbar;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdsDetailActivity extends ViewBindingCompatActivity<AdsActivityDetailBinding> implements AdsDetailListAdapter.OnClickListener, View.OnClickListener, IAdsDetailView, IAdsPerformanceView, IAdsStatementView, IAdsActiveView {
    /**
     * Taken from the launching intent; initData finishes the screen before creating any presenter
     * when it is missing or empty.
     */
    public String campaignId;
    /**
     * Starts as the last seven days and is replaced by clickTimeRange; a range for today switches
     * loads from historical to live data.
     */
    public PerformanceTimeRange timeRange;
    public AdsDetailPresenter detailPresenter;
    public AdsPerformancePresenter performancePresenter;
    public AdsActivePresenter activePresenter;
    public AdsStatementPresenter statementPresenter;
    /**
     * Kept from the latest time range click alongside timeRange.
     */
    public AdsListAdapter.TimeRangeCallback timeRangeCallback;
    /**
     * Cache of the last historical response, so a category tap can rebuild the chart for another
     * metric without a new request.
     */
    public AdsHistoricalPerformanceInfo historicalPerformance;
    public AdsDetailListAdapter adapter;
    /**
     * A one-element list holding campaignId, used to scope live category loads to this campaign.
     */
    public List<String> campaignIds;
    /**
     * Read from the "enableEdit" extra, defaulting to true; when false the action bar is hidden
     * and the budget card is built as not editable.
     */
    public boolean editEnabled;
    /**
     * Latest daily budget, seeded from the loaded campaign and overwritten by callbackBudget;
     * onClick sends it as a string when saving.
     */
    public long budget;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.TRANSPARENT);
        setLightStatusBars(true);
        bindContentView(AdsActivityDetailBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        initView();
        initData();
    }

    @Override
    public String getUTPageName() {
        return "Page_Ads_Detail";
    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * The three placeholder cards fix positions 0, 1 and 2 (credit, budget, performance); the
     * product topbar is appended after them at position 3, which setEditing relies on.
     */
    public final void initView() {
        binding.refreshView.setEnableHeader(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdsDetailListAdapter(this);
        binding.listView.setAdapter(adapter);
        binding.actionButton.setOnClickListener(this);
        ItemArray items = new ItemArray();
        items.add(new AdsAvailableCreditBean());
        items.add(new AdsBudgetEditCardBean());
        items.add(new AdsPerformanceInfo());
        adapter.setItems(items);
    }

    public final void initData() {
        // The id "last_seven_days" selects the date range passed to the first historical load in
        // this method.
        timeRange = new PerformanceTimeRange("last_seven_days", getString(com.sc.lazada.R.string.ads_performance_time_range_7));
        campaignId = getIntent().getStringExtra("campaignId");
        editEnabled = getIntent().getBooleanExtra("enableEdit", true);
        if (TextUtils.isEmpty(campaignId)) {
            ToastHelper.showToast(this, getString(com.sc.lazada.R.string.ads_error_page_param_error));
            finish();
            // Returning here leaves all presenters null, so no load or callback below runs on a
            // screen that is finishing.
            return;
        }
        detailPresenter = new AdsDetailPresenter(this);
        detailPresenter.loadCampaignDetail(campaignId, false);
        statementPresenter = new AdsStatementPresenter(this);
        statementPresenter.loadStatements();
        performancePresenter = new AdsPerformancePresenter(this);
        activePresenter = new AdsActivePresenter(this, this);
        campaignIds = new ArrayList<>();
        campaignIds.add(campaignId);
        // The first chart uses the "spend" metric for the seven-day range.
        performancePresenter.loadHistoricalPerformance(true, PerformanceTimeRange.getDataRangeById(timeRange), campaignId, "spend");
    }

    @Override
    public void onClick(View v) {
        // Only the action button is handled; other views that share this listener are ignored.
        if (v != binding.actionButton) {
            return;
        }
        // Idle to editing: editState goes from 0 to 1, and updateEditButton greys out and disables
        // the button until a budget or product change moves it to ready-to-save.
        if (editState == STATE_IDLE) {
            setEditing(true);
            editState++;
            updateEditButton();
            UTTrackUtil.commitClickEvent("Page_Ads_Detail", "click_edit_button");
        } else if (editState == STATE_READY_TO_SAVE) {
            final Map<String, String> params = new HashMap<>();
            // Both product_num and change_product carry the presenter's selected product count.
            params.put("daily_budget", budget + "");
            params.put("daily_clicks_up", detailPresenter.estimateClicks(budget) + "");
            params.put("product_num", detailPresenter.getSelectedProductCount() + "");
            params.put("change_product", detailPresenter.getSelectedProductCount() + "");
            UTTrackUtil.commitClickEvent("Page_Ads_Detail", "edit_save", params);
            detailPresenter.saveCampaign(budget + "");
            // The loading indicator stays up until saveSuccess or saveError hides it.
            showLoading();
        }
    }

    @Override
    public void obtainAdsDetail(AdsCampaignInfo campaignInfo, boolean refresh) {
        // Posting to the list view runs the update on the UI thread after the current frame work,
        // so the adapter is never changed from the presenter's calling context.
        binding.listView.post(() -> refreshCampaignItems(campaignInfo, refresh));
    }

    /**
     * The budget card is replaced by whatever the presenter builds; a null build leaves the
     * placeholder as it is. With refresh false the product block is appended; with refresh true
     * the old block is removed first.
     */
    private void refreshCampaignItems(AdsCampaignInfo campaignInfo, boolean refresh) {
        if (!editEnabled) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
        }
        ItemArray items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof AdsBudgetEditCardBean) {
                TypeData typeData = detailPresenter.buildBudgetCard(campaignInfo, editEnabled);
                if (campaignInfo != null) {
                    // A null campaignInfo keeps the previous budget value.
                    budget = campaignInfo.dailyBudget;
                }
                if (typeData != null) {
                    items.set(i, typeData);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // First load: with three cards present, the topbar lands at 3, the N products at 4 to 3+N,
        // and the footer at 4+N, inserted as one range starting at 3.
        if (!refresh) {
            int size = items.size();
            ItemArray products = new ItemArray();
            products.add(detailPresenter.buildProductsTopbar(campaignInfo));
            products.addAll(detailPresenter.extractPromotedProducts(campaignInfo));
            products.add(new EditAdProductsFooter());
            items.addAll(products);
            adapter.notifyItemRangeInserted(size, products.size());
        } else {
            // The last topbar and the last footer in the list mark the block to replace.
            int topbarIndex = -1;
            int footerIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof EditAdProductsTopbar) {
                    topbarIndex = i;
                }
                if (items.get(i) instanceof EditAdProductsFooter) {
                    footerIndex = i;
                }
            }
            if (topbarIndex != -1 && footerIndex != -1) {
                // The range is inclusive of both ends: topbar at 3 and footer at 7 removes 5
                // items. If either is missing nothing is removed, and a new block is still
                // appended.
                items.removeAllAtPosition(topbarIndex, footerIndex - topbarIndex + 1);
                adapter.notifyItemRangeRemoved(topbarIndex, footerIndex - topbarIndex + 1);
            }
            int size = items.size();
            ItemArray products = new ItemArray();
            products.add(detailPresenter.buildProductsTopbar(campaignInfo));
            products.addAll(detailPresenter.extractPromotedProducts(campaignInfo));
            products.add(new EditAdProductsFooter());
            items.addAll(products);
            adapter.notifyItemRangeInserted(size, products.size());
        }
    }

    @Override
    public void saveSuccess(List<AdsSaveResult> saveResults) {
        // Turning editing off and resetting editState to STATE_IDLE before the reload makes the
        // refreshed cards come back in view mode with an Edit button.
        this.setEditing(false);
        editState = 0;
        updateEditButton();
        // refresh true replaces the product block instead of appending a second one.
        detailPresenter.loadCampaignDetail(campaignId, true);
        hideLoading();
        UTTrackUtil.commitClickEvent("Page_Ads_Detail", "edit_save_success");
    }

    @Override
    public void saveError(String message) {
        hideLoading();
        ToastHelper.showToast(this, message);
    }

    @Override
    public void clickPerformanceCategory(int position, PerformanceCategory category) {
        if (category == null) return;
        // Today's data comes from a live request; other ranges reuse the cached historical
        // response and re-chart it under the tapped category's code.
        if (timeRange.isToday()) {
            loadCategoryPerformance(category);
        } else {
            // Before the first historical response arrives a category tap does nothing.
            if (historicalPerformance == null) return;
            getHistoricalPerformanceData(historicalPerformance, category.code);
        }
    }

    @Override
    public void clickTimeRange(PerformanceTimeRange range, AdsListAdapter.TimeRangeCallback callback) {
        timeRange = range;
        timeRangeCallback = callback;
        if (timeRange.isToday()) {
            // A live load for today is requested without campaign ids and without showing the
            // loading indicator.
            performancePresenter.loadPerformanceData("campaign", null, "1", "spend");
        } else {
            performancePresenter.loadHistoricalPerformance(true, PerformanceTimeRange.getDataRangeById(timeRange), campaignId, "spend");
            showLoading();
        }
    }

    /**
     * Takes the first entry named "paymentMethod" that has a non-empty top list and copies each
     * non-null item into the first credit card, so the last non-null item is the one that stays
     * shown.
     */
    @Override
    public void getStatementList(List<AdsStatementItemInfo> data) {
        if (data == null || data.isEmpty()) return;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).name, "paymentMethod")) {
                AdsStatementItemInfo statementInfo = data.get(i);
                // An empty paymentMethod entry is skipped and the search goes on with later
                // entries.
                if (statementInfo.top == null || statementInfo.top.isEmpty())
                    continue;
                for (int k = 0; k < statementInfo.top.size(); k++) {
                    AdsStatementItemInfo.ContentBean contentBean = statementInfo.top.get(k);
                    if (contentBean == null) continue;
                    for (int j = 0; j < adapter.getItemCount(); j++) {
                        TypeData typeData = adapter.getItem(j);
                        if (!(typeData instanceof AdsAvailableCreditBean)) {
                            continue;
                        }
                        AdsAvailableCreditBean creditBean = (AdsAvailableCreditBean) typeData;
                        creditBean.credit = contentBean.price;
                        creditBean.currency = contentBean.currency;
                        creditBean.showTopUpButton = contentBean.showTopUpButton;
                        adapter.notifyItemChanged(j);
                        // Only the first credit card is updated for each item.
                        break;
                    }
                }
                // Stops at the first paymentMethod entry that was processed.
                break;
            }
        }
    }

    @Override
    public void getStatementListError(String message) {
    }

    @Override
    public void clickChange() {
        detailPresenter.navigateToProductSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 11 is passed to the presenter; cancelled or
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            detailPresenter.onProductsSelected(data);
        }
    }

    @Override
    public void getPerformanceData(List<AdsPerformanceInfo.AdsPerformanceItemInfo> data, String dataName) {
        // Posted like obtainAdsDetail, so historical rebuilds and live loads update the card on
        // the UI thread.
        binding.listView.post(() -> applyPerformanceData(data, dataName));
    }

    /**
     * Writes the rows, the selected metric name and the current time range into the first
     * performance card and redraws only that card.
     */
    private void applyPerformanceData(List<AdsPerformanceInfo.AdsPerformanceItemInfo> data, String dataName) {
        hideLoading();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TypeData typeData = adapter.getItem(i);
            if (typeData instanceof AdsPerformanceInfo) {
                AdsPerformanceInfo performanceInfo = (AdsPerformanceInfo) typeData;
                performanceInfo.data = data;
                performanceInfo.selectName = dataName;
                performanceInfo.timeRange = timeRange;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void getPerformanceDataError(String message) {
        hideLoading();
        ToastHelper.showToast(this, message);
    }

    @Override
    public void obtainAdsDetailError(String message) {
        hideLoading();
        ToastHelper.showToast(this, message);
        // A screen without campaign details is closed rather than shown half empty.
        finish();
    }

    @Override
    public void getHistoricalPerformanceData(AdsHistoricalPerformanceInfo info, String type) {
        hideLoading();
        if (info == null) return;
        List<AdsPerformanceInfo.AdsPerformanceItemInfo> list = new ArrayList<>();
        Map<String, Object> mapInfo = JSON.parseObject(JSON.toJSONString(info), Map.class);
        if (mapInfo == null) return;
        for (String key : mapInfo.keySet()) {
            if (!TextUtils.equals(key, "metricsList")) {
                AdsPerformanceInfo.AdsPerformanceItemInfo itemInfo = new AdsPerformanceInfo.AdsPerformanceItemInfo();
                itemInfo.name = key;
                itemInfo.content = (String) mapInfo.get(key);
                list.add(itemInfo);
            } else {
                AdsPerformanceInfo.AdsPerformanceItemInfo chartInfo = new AdsPerformanceInfo.AdsPerformanceItemInfo();
                chartInfo.name = "performanceChart";
                chartInfo.option = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean();
                chartInfo.option.series = new ArrayList<>();
                chartInfo.option.xaxis = new ArrayList<>();
                AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.SeriesBean seriesBean = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.SeriesBean();
                // With no metrics list the chart row is skipped and only the plain rows are shown.
                if (info.metricsList == null) continue;
                seriesBean.data = new ArrayList<>();
                AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.AxisBean xaxis = new AdsPerformanceInfo.AdsPerformanceItemInfo.OptionBean.AxisBean();
                xaxis.data = new ArrayList<>();
                for (int i = 0; i < info.metricsList.size(); i++) {
                    AdsHistoricalPerformanceInfo.MetricsListBean listBean = info.metricsList.get(i);
                    Map<String, Object> valueMap = JSON.parseObject(JSON.toJSONString(listBean), Map.class);
                    // Entries without the chosen metric key add neither a point nor an x label, so
                    // series values and labels stay paired one to one.
                    if (valueMap.containsKey(type)) {
                        double value = Double.parseDouble((String) valueMap.get(type));
                        seriesBean.data.add(value);
                        // The label comes from the entry's performanceDate together with the two
                        // date patterns dd/MM/yyyy and dd/MM.
                        xaxis.data.add(g.e(g.a(listBean.performanceDate, "dd/MM/yyyy"), "dd/MM"));
                    }
                }
                chartInfo.option.series.add(seriesBean);
                chartInfo.option.xaxis.add(xaxis);
                list.add(0, chartInfo);
            }
        }
        // The cache is updated after the rows are posted; later category taps re-chart from this
        // same object.
        getPerformanceData(list, type);
        historicalPerformance = info;
    }


    /**
     * Sets the editing flag on the budget, performance and topbar items and redraws positions 1 to
     * 3, which after the first load hold the budget card, the performance card and the topbar.
     */
    public final void setEditing(boolean editEnabled) {
        ItemArray items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof AdsBudgetEditCardBean)
                ((AdsBudgetEditCardBean) item).editing = editEnabled;
            else if (item instanceof AdsPerformanceInfo)
                ((AdsPerformanceInfo) item).editing = editEnabled;
            else if (item instanceof EditAdProductsTopbar)
                ((EditAdProductsTopbar) item).editing = editEnabled;
        }
        adapter.notifyItemRangeChanged(1, 3);
    }

    /**
     * The loading indicator is hidden by getPerformanceData or getPerformanceDataError.
     */
    public final void loadCategoryPerformance(PerformanceCategory category) {
        showLoading();
        // The request is scoped to this campaign; the category maps its code to a type and also
        // passes the code as the metric name.
        performancePresenter.loadPerformanceData("campaign", campaignIds, category.obtainTypeByCode(), category.code);
    }

    @Override
    public void getCampaignActiveStatus(String campaignId, boolean active) {
        hideLoading();
        // Reloads with refresh true so the budget card and the product block show the new status
        // without duplicating products.
        detailPresenter.loadCampaignDetail(campaignId, true);
    }

    @Override
    public void getCampaignActiveStatusError(String message) {
        hideLoading();
        ToastHelper.showToast(this, message);
    }

    @Override
    public void handleActive(boolean active) {
        if (active) {
            // No dialog is built for a window that is finishing or already destroyed.
            if (isFinishing() || isDestroyed()) return;
            new CommonTipDialog.CommonTipDialogBuilder(this)
                    .setCancelable2(false)
                    .setIcon(com.sc.lazada.R.drawable.ads_ic_pause_tip)
                    .setTitle(com.sc.lazada.R.string.ads_pause_tip)
                    .setPositiveText(com.sc.lazada.R.string.ads_confirm)
                    .setPositiveListener((dialog, which) -> {
                        dialog.dismiss();
                        activePresenter.updateCampaignActiveStatus(campaignId, active);
                        showLoading();
                        Map<String, String> params = new HashMap<>();
                        params.put("active", active + "");
                        UTTrackUtil.commitClickEvent("Page_Ads_Detail", "click_active_action", params);
                    })
                    .setNegativeText(com.sc.lazada.R.string.ads_cancel)
                    .show();
        } else {
            activePresenter.updateCampaignActiveStatus(campaignId, active);
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("active", active + "");
            UTTrackUtil.commitClickEvent("Page_Ads_Detail", "click_active_action", params);
        }
    }

    @Override
    public void changeProducts(List<Product> selectProducts) {
        productsChanged = true;
        ItemArray items = adapter.getItems();
        int topbarIndex = -1;
        int footerIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof EditAdProductsTopbar) {
                topbarIndex = i;
                EditAdProductsTopbar topbar = (EditAdProductsTopbar) items.get(i);
                topbar.selectedNum = selectProducts.size();
                adapter.notifyItemChanged(i);
            }
            if (items.get(i) instanceof EditAdProductsFooter) {
                footerIndex = i;
            }
        }
        if (topbarIndex != -1 && footerIndex != -1) {
            if (footerIndex > topbarIndex) {
                // The exclusive span: topbar at 3 and footer at 7 removes positions 4 to 6, a
                // count of 3, and the new products are then inserted starting at 4.
                items.removeAllAtPosition(topbarIndex + 1, footerIndex - topbarIndex - 1);
            }
        }
        adapter.notifyItemRangeRemoved(topbarIndex + 1, footerIndex - topbarIndex - 1);
        items.addAll(topbarIndex + 1, selectProducts);
        adapter.notifyItemRangeInserted(topbarIndex + 1, selectProducts.size());
        // Any product change counts as an edit, moving editState to ready-to-save, including from
        // idle.
        if (editState <= STATE_READY_TO_SAVE) {
            editState = STATE_READY_TO_SAVE;
            updateEditButton();
        }
    }

    @Override
    public void callbackBudget(int budget) {
        this.budget = budget;
        if (editState <= STATE_READY_TO_SAVE) {
            editState = STATE_READY_TO_SAVE;
            updateEditButton();
        }
    }

    /**
     * The Edit label is shown only when idle; the Save label is shown greyed and disabled while
     * editing with no changes, and enabled once changes exist.
     */
    public final void updateEditButton() {
        if (editState == STATE_IDLE) {
            binding.actionButton.setText(getString(com.sc.lazada.R.string.ads_search_ads_edit));
            binding.actionButton.setBackgroundColor(getResources().getColor(com.sc.lazada.R.color.oblaren_seller_theme_color));
            binding.actionButton.setEnabled(true);
        } else if (editState == STATE_EDITING) {
            binding.actionButton.setText(getString(com.sc.lazada.R.string.ads_search_ads_single_edit_save));
            binding.actionButton.setBackgroundColor(Color.parseColor("#979797"));
            binding.actionButton.setEnabled(false);
        } else if (editState == STATE_READY_TO_SAVE) {
            binding.actionButton.setText(getString(com.sc.lazada.R.string.ads_search_ads_single_edit_save));
            binding.actionButton.setBackgroundColor(getResources().getColor(com.sc.lazada.R.color.oblaren_seller_theme_color));
            binding.actionButton.setEnabled(true);
        }
    }

    // Edit button states: not editing, editing without changes, changes ready to save
    public final static int STATE_IDLE = 0;
    public final static int STATE_EDITING = 1;
    public final static int STATE_READY_TO_SAVE = 2;

    /**
     * Changed by onClick, saveSuccess, changeProducts and callbackBudget, and read by
     * updateEditButton to draw the button.
     */
    public int editState = STATE_IDLE;
    /**
     * Set to true whenever the presenter reports a new product selection.
     */
    public boolean productsChanged = false;
}
