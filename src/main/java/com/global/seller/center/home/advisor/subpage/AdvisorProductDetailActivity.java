/*
 * Shows one product's metric cards and the trend chart for the selected metric, with the product's
 * name and image at the top. After onCreate wires the views, initData reads the product, an
 * optional preselected metric and an optional period from the intent extras, then requests the
 * metric list. The model answers through dataCallback, tagged "product_detail_list" or
 * "product_detail_chart". A list answer picks the selected metric and triggers a chart request for
 * it, and a chart answer fills the chart. Changing the period, pulling down or tapping a card
 * re-runs parts of this path, with selectedData, timePeriod, productItem and subTabData as the
 * shared state.
 */
package com.global.seller.center.home.advisor.subpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.advisor.data.AdvisorProductSubTabData;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.DashboardDetailChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.ProductDetailModel;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.advisor.widget.adapter.DashboardDetailListAdapter;
import com.global.seller.center.home.advisor.widget.util.DashboardDetailCardSpanItemDecoration;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;
import com.taobao.phenix.intf.Phenix;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.io.Serializable;
import java.util.List;

public class AdvisorProductDetailActivity extends AbsBaseActivity implements RequestDataListener, BusinessChartView.BusinessChartChooseTimeListener, DashboardDetailListAdapter.DashboardItemClickListener, View.OnClickListener, CoPullToRefreshView.OnRefreshListener {

    public RecyclerView detailListView;
    public BusinessChartView chartView;
    public TextView chartTipTitle;
    public ImageView tipImage;
    public RoundImageView headImage;
    public TextView productNameView;
    public View tipWindow;
    public TextView tipWindowTitle;
    public TextView tipWindowContent;
    public CoPullToRefreshView refreshView;

    /**
     * Starts at one week; initData may replace it from the intent, but a missing or one-day period
     * is turned back into one week.
     */
    public TimePeriodEmun timePeriod = TimePeriodEmun.TIME_1W;
    public DashboardDetailListAdapter listAdapter;
    public ProductDetailModel productDetailModel;
    // 当前选中的指标数据
    public DashboardData selectedData = null;
    // 商品主数据
    public AdvisorProductDataItem productItem = null;
    // 上一层选中数据
    public AdvisorProductSubTabData subTabData = null;

    @Override
    public String getUTSpm() {
        return BusinessAdvisorTracker.SPM_PRODUCT_DETAIL;
    }

    @Override
    public String getUTPageName() {
        return "Page_BAProductDetail";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.advisor_product_detail);
        initView();
        initData();
    }

    @Override
    public void chooseTime(TimePeriodEmun timePeriodEmun) {
        // A new period needs a fresh list; the list callback then reselects the metric and
        // requests the chart for the new period.
        BusinessAdvisorTracker.trackChooseTime(getUTPageName(), timePeriodEmun);
        timePeriod = timePeriodEmun;
        // 重新查询
        loadProductList();
        updateChartTitle();
    }

    @Override
    public void clickItem(DashboardData dashboardData, int position) {
        BusinessAdvisorTracker.trackClickMetric(getUTPageName(), dashboardData);
        // Only the chart is re-requested here, for the tapped metric's indexCode and the current
        // period; the card list is not reloaded.
        selectedData = dashboardData;
        refreshChart();
        updateChartTitle();
        // 关闭提示窗口
        tipWindow.setVisibility(View.GONE);
    }

    @Override
    public void dataCallback(String tab, boolean success, JSONObject resultData, String resultCode, String errorTips) {
        // Runs for both tabs and pairs with the showLazLoading call in refreshChart.
        hideLazLoading();
        // The pull-to-refresh header gets the success text only when the call succeeded and a
        // "result" object came back; otherwise it completes with an empty string.
        refreshView.setRefreshComplete(success && resultData != null && resultData.getJSONObject("result") != null ? getString(HomeResources.StringRes2.advisor_product_refresh_success) : "");
        // The tab string tells which of the two requests this response answers.
        if (tab.equals("product_detail_chart")) {
            // 趋势图图表数据
            if (resultData == null || resultData.getJSONObject("result") == null || resultData.getJSONObject("result").getJSONArray("points") == null) {
                return;
            }
            JSONArray jsonArray = resultData.getJSONObject("result").getJSONArray("points");
            List<DashboardDetailChartPoint> chartPointList = null;
            try {
                // A parse failure is swallowed, so the chart stays unchanged; the current metric
                // is handed to the chart before its points.
                chartPointList = JSONArray.parseArray(jsonArray.toJSONString(), DashboardDetailChartPoint.class);
                chartView.setCurrentClickItem(selectedData);
                chartView.setChartData(chartPointList);
            } catch (Exception e) {
            }
        } else if (tab.equals("product_detail_list")) {
            if (resultData == null || resultData.getJSONObject("result") == null || resultData.getJSONObject("result").getJSONArray("categoryItems") == null) {
                return;
            }
            // 商品分析数据列表
            JSONArray jsonArray = resultData.getJSONObject("result").getJSONArray("categoryItems");
            List<DashboardCategoryItem> categoryItemList = null;
            try {
                categoryItemList = JSONArray.parseArray(jsonArray.toJSONString(), DashboardCategoryItem.class);
            } catch (Exception e) {
            }
            if (categoryItemList == null) {
                return;
            }
            // Cards are built for the current period, so a period change also changes the values
            // the cards show.
            List<DashboardData> datas = productDetailModel.convertToCommonDashboardData(categoryItemList, timePeriod);
            // Selecting first means the list given to the adapter already carries the clicked
            // flags, and the chart request that follows uses the newly chosen metric.
            selectClickedItem(datas);
            listAdapter.setData(datas);
            refreshChart();
            updateChartTitle();
        }
    }

    @Override
    public void loadMoreData(String tab, boolean success, JSONObject resultData, String errorCode, String errorTips) {
        // 不用处理
    }

    public void refreshChart() {
        // A chart request needs a selected metric with its sub-item data and a product; without
        // them, or when the metric has no value, the chart is cleared instead. The request is
        // asynchronous, and its points arrive in dataCallback under "product_detail_chart".
        if (selectedData != null && selectedData.originalSubItemData != null && productItem != null) {
            if (selectedData.originalSubItemData.value == null) {
                chartView.setChartData(null);
                return;
            }
            String code = selectedData.originalSubItemData.indexCode;
            productDetailModel.obtainChartData(timePeriod, code, productItem.productId, productItem.categoryId, productItem.brandId);
            showLazLoading();
            return;
        }
        chartView.setChartData(null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPullDown() {
        // Only the list is reloaded; the chart is re-requested from the list callback.
        loadProductList();
    }

    @Override
    public void onPullUp() {
        // 不用处理
    }

    /**
     * Picks the metric whose card is flagged clicked and stores it in selectedData. On a first
     * load with no preselection, the first card wins. A preselected metric from the previous page
     * wins next, and it is dropped once matched, so later reloads keep the user's own choice.
     * Otherwise the earlier selection is kept by indexCode, falling back to the first card. For
     * example, with subTabData indexCode "A" and cards A, B, card A is flagged and subTabData
     * becomes null. A later reload after the user tapped B keeps B.
     */
    public final void selectClickedItem(List<DashboardData> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (selectedData == null && subTabData == null) {
            DashboardData selected = data.get(0);
            if (selected == null) {
                return;
            }
            selected.clicked = true;
            selectedData = selected;
            return;
        }
        boolean clicked = false;
        if (subTabData != null) {
            // 有子页面数据
            for (DashboardData item : data) {
                if (subTabData.indexCode.equals(item.originalSubItemData.indexCode)) {
                    item.clicked = true;
                    clicked = true;
                    selectedData = item;
                } else {
                    item.clicked = false;
                }
            }
            // When the preselected metric is not in the list, subTabData is kept, so the next
            // reload tries it again.
            if (clicked) {
                subTabData = null;
                return;
            }
        }
        // Matching is by indexCode, not by object, because every reload builds new DashboardData
        // objects; selectedData is re-pointed to the fresh one.
        clicked = false;
        for (DashboardData item : data) {
            if (selectedData != null && selectedData.originalSubItemData.indexCode.equals(item.originalSubItemData.indexCode)) {
                item.clicked = true;
                clicked = true;
                selectedData = item;
            } else {
                item.clicked = false;
            }
        }
        // Reached when nothing matched, including when selectedData is still null because a
        // preselected metric was missing.
        if (!clicked) {
            DashboardData selected = data.get(0);
            if (selected == null) {
                return;
            }
            selected.clicked = true;
            selectedData = selected;
        }
    }

    public final void initView() {
        // 数据列表
        detailListView = findViewById(HomeResources.Id.dashboard_detail_list_view);
        // Two-column vertical staggered grid of metric cards with 12dp spacing between them.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        detailListView.setLayoutManager(layoutManager);
        detailListView.addItemDecoration(new DashboardDetailCardSpanItemDecoration(DisplayMetricsUtil.dpToPx(12)));
        listAdapter = new DashboardDetailListAdapter();
        listAdapter.setItemClickListener(this);
        detailListView.setAdapter(listAdapter);

        // 图表
        chartView = findViewById(HomeResources.Id.dashboard_detail_chart);
        chartView.setChooseTimeCallback(this);
        chartTipTitle = findViewById(HomeResources.Id.dash_board_detail_chart_tip_title);
        tipImage = findViewById(HomeResources.Id.dash_board_detail_chart_tip_img);
        // 头部商品信息
        headImage = findViewById(HomeResources.Id.product_detail_head_img);
        productNameView = findViewById(HomeResources.Id.product_detail_head_product_name);
        // tip窗口
        tipWindow = findViewById(HomeResources.Id.product_detail_tip_window);
        tipWindowTitle = findViewById(HomeResources.Id.tip_window_title_tv);
        tipWindowContent = findViewById(HomeResources.Id.tip_window_content);
        tipWindow.setOnClickListener(this);
        // Shows the selected metric's label and hint in the tip window, and does nothing while no
        // metric is selected; tapping another card hides the window again.
        tipImage.setOnClickListener(v -> {
            if (selectedData != null && selectedData.originalSubItemData != null) {
                BusinessAdvisorTracker.trackMetricTip(getUTPageName(), selectedData);
                tipWindow.setVisibility(View.VISIBLE);
                tipWindowContent.setText(selectedData.originalSubItemData.hint);
                tipWindowTitle.setText(selectedData.originalSubItemData.label);
            }
        });
        ImageView closeImg = findViewById(HomeResources.Id.tip_window_close);
        closeImg.setOnClickListener(v -> {
            tipWindow.setVisibility(View.GONE);
        });
        // 刷新
        refreshView = findViewById(HomeResources.Id.refresh_view);
        refreshView.setOnRefreshListener(this);
    }

    /**
     * With no selection the title keeps its previous text.
     */
    public final void updateChartTitle() {
        if (selectedData != null && selectedData.originalSubItemData != null) {
            chartTipTitle.setText(selectedData.originalSubItemData.label);
        }
    }

    public final void initData() {
        // Without extras no model is created, so loadProductList stays a no-op for the life of the
        // page.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // 主页面点击到本页面的商品主数据
            Serializable serializable = getIntent().getExtras().getSerializable("product_detail_input_original_data");
            if (serializable instanceof AdvisorProductDataItem) {
                productItem = (AdvisorProductDataItem) serializable;
            }
            // 主页面点击到本页面的指标分析子页面数据，可选
            serializable = getIntent().getExtras().getSerializable("product_detail_input_tab_data");
            if (serializable instanceof AdvisorProductSubTabData) {
                subTabData = (AdvisorProductSubTabData) serializable;
            }
            // 主页面点击到本页面的点击指标分析页面时间维度，可选
            serializable = getIntent().getExtras().getSerializable("product_detail_input_time_range");
            if (serializable instanceof TimePeriodEmun) {
                timePeriod = (TimePeriodEmun) serializable;
            }

            bindProductHeader();

            productDetailModel = new ProductDetailModel();
            productDetailModel.setDataListener(this);

            // Only periods other than the one-week default are pushed into the chart's period
            // selector.
            if (timePeriod == null || timePeriod == TimePeriodEmun.TIME_1D) {
                timePeriod = TimePeriodEmun.TIME_1W;
            } else {
                chartView.handleChooseTime(timePeriod, false);
            }
            loadProductList();
        }
    }

    /**
     * The image is loaded even when productImg is empty; the name becomes tappable only when it is
     * not empty.
     */
    public final void bindProductHeader() {
        if (productItem == null) {
            return;
        }
        productNameView.setText(productItem.productName);
        Phenix.instance().load(productItem.productImg).into(headImage);
        if (!TextUtils.isEmpty(productItem.productImg)) {
            // 有商品图片时，点击商品名称打开商品页面
            productNameView.setOnClickListener(view -> openProductPage(view));
        }
    }

    private void openProductPage(View view) {
        // Looks up the container service through ARouter and opens the product's URL in a
        // container page.
        BusinessAdvisorTracker.trackOpenProduct(productItem);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class)
                .gotoContainerPage(this, productItem.productUrl, "");
    }

    /**
     * Does nothing until both the model and the product exist; the answer arrives in dataCallback
     * under "product_detail_list".
     */
    public final void loadProductList() {
        if (productDetailModel != null && productItem != null) {
            productDetailModel.obtainProductListData(timePeriod, productItem.productId, productItem.categoryId, productItem.brandId);
        }
    }
}
