/*
 * Shows a paged, sortable list of product metrics for one chosen metric tab and time period. Data
 * is fetched through AdvisorProductModel and drawn by ProductListAdapter. Creation inflates the
 * layout and wires the choosers, search bar, footer pull-up and tip window; initData then requests
 * the metric tabs and a first page. First pages and tabs return through dataCallback, later pages
 * through loadMoreData, and updatePageState keeps pageIndex and hasMore in step so onPullUp can
 * ask for the next page. currentSubTab, timePeriod and sortDescending are shared state that every
 * request, the detail navigation and the tip window read.
 */
package com.global.seller.center.home.advisor.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.advisor.AbsAdvisorFragment;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.advisor.data.AdvisorProductResultData;
import com.global.seller.center.home.advisor.data.AdvisorProductSubTabData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.AdvisorProductModel;
import com.global.seller.center.home.advisor.widget.AdvisorProductSearchBar;
import com.global.seller.center.home.advisor.widget.AdvisorSingleChooser;
import com.global.seller.center.home.advisor.widget.adapter.ProductListAdapter;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the listener for the model, both choosers and the refresh view, so every
 * callback lands on this one instance and its fields.
 */
public class BusinessAdvisorProductFragment extends AbsAdvisorFragment
        implements RequestDataListener, View.OnClickListener, CoPullToRefreshView.OnRefreshListener,
        AdvisorSingleChooser.SingleChooseListener {

    /**
     * Rows asked for per request; pageSize starts from this value.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Both choosers report to chooseItem, which tells a time item from a metric-tab item by
     * whether it carries a time period.
     */
    public AdvisorSingleChooser categoryChooser;
    public AdvisorSingleChooser timeChooser;
    public RecyclerView productList;
    public TextView listHeadTitle;
    public TextView chartTipTitle;
    public AdvisorProductSearchBar searchBar;
    public CoPullToRefreshView refreshView;
    public TextView sortTypeView;

    // 产品列表 adapter
    public ProductListAdapter productAdapter;

    public AdvisorProductModel productModel;

    public List<AdvisorProductSubTabData> subTabList;
    /**
     * Selected metric tab. getCurrentIndexCode installs a "Visitors" default when this is null, so
     * it is non-null after the first request.
     */
    public AdvisorProductSubTabData currentSubTab;
    /**
     * Flipped together with the sort label by the toggle; requests send the value after the flip.
     */
    public boolean sortDescending = false;
    public TimePeriodEmun timePeriod = TimePeriodEmun.TIME_1D;
    /**
     * Last page number the server confirmed; requests ask for pageIndex + 1, so 0 means the next
     * request is page 1.
     */
    public int pageIndex = 0;
    public int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Set only by updatePageState; onPullUp reads it to decide whether to request another page.
     */
    public boolean hasMore = false;

    // 图表tip
    public View tipWindow;
    public ImageView tipCloseButton;
    public ImageView chartTipImage;
    public TextView tipWindowTitle;
    public TextView tipWindowContent;


    @Override
    public CharSequence getPageTitle() {
        return "Product";
    }

    @Override
    public String getUTPageName() {
        return "Page_BAProduct";
    }

    @Override
    public String getUTSpm() {
        return BusinessAdvisorTracker.SPM_PRODUCT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_advisor_product, container, false);
        // initView must run before initData, because the replies to initData's requests reach
        // handlers that write to the choosers, adapter and header views.
        initView(thisView);
        initData();
        return thisView;

    }

    public final void initView(View parentView) {

        // 分类
        categoryChooser = parentView.findViewById(R.id.advisor_product_category_chooser);
        // Despite the method name, metric-tab picks also arrive in chooseItem.
        categoryChooser.setChooseTimeListener(this);

        timeChooser = parentView.findViewById(R.id.advisor_product_time_chooser);
        initTimeChooser();


        // 产品列表
        productList = parentView.findViewById(R.id.advisor_product_list);
        productList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        listHeadTitle = parentView.findViewById(R.id.advisor_product_list_head_lastline);
        chartTipTitle = parentView.findViewById(R.id.dash_board_detail_chart_tip_title);

        // 搜索框
        searchBar = parentView.findViewById(R.id.advisor_product_search_view);
        searchBar.setOnClickListener(this);

        refreshView = parentView.findViewById(R.id.advisor_product_list_refresh_view);
        refreshView.setOnRefreshListener(this);
        // Only the footer pull-up is active; onPullDown does nothing, and a full reload comes from
        // the choosers, the sort toggle or the retry row.
        refreshView.setEnableHeader(false);

        // 排序选项
        initSortTypeToggle(parentView);


        productAdapter = new ProductListAdapter();
        productList.setAdapter(productAdapter);
        // The retry row shown by showErrorState reloads from page 1 with the current tab, period
        // and order.
        productAdapter.setRetryListener(() -> reloadFromFirstPage());
        productAdapter.setItemClickListener((position, itemObj) -> navigateToProductDetail(position, itemObj));

        tipWindow = parentView.findViewById(R.id.product_page_tip_window);
        tipWindowTitle = parentView.findViewById(R.id.tip_window_title_tv);
        tipWindowContent = parentView.findViewById(R.id.tip_window_content);
        chartTipImage = parentView.findViewById(R.id.product_advisor_chart_tip_img);
        // Clicks on the tip window reach onClick, which acts only on the search bar, so the window
        // takes the click and nothing else happens.
        tipWindow.setOnClickListener(this);
        chartTipImage.setOnClickListener(tipClickListener);
        tipCloseButton = parentView.findViewById(R.id.tip_window_close);
        tipCloseButton.setOnClickListener(view -> {
            tipWindow.setVisibility(View.GONE);
        });

    }

    /**
     * 初始化排序选项
     */
    public final void initSortTypeToggle(View parentView) {
        sortTypeView = parentView.findViewById(R.id.advisor_product_sort_type_choose_tv);
        sortTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides by the label text: a label showing the descending string switches to the
                // ascending string with sortDescending true; any other text switches to the
                // descending string with sortDescending false.
                String currentText = sortTypeView.getText().toString();
                if (currentText.equals(getString(R.string.advisor_product_sort_type_descending))) {
                    sortTypeView.setText(getString(R.string.advisor_product_sort_type_ascending));
                    sortDescending = true;
                } else {
                    sortTypeView.setText(getString(R.string.advisor_product_sort_type_descending));
                    sortDescending = false;
                }

                BusinessAdvisorTracker.trackSort(sortDescending);
                // A new order reloads from page 1, not the next page.
                loadProductList(false);
            }
        });
    }

    public final void initData() {
        productModel = new AdvisorProductModel();
        productModel.setDataListener(this);
        // currentSubTab is still null here, so getCurrentIndexCode supplies the "Visitors" default
        // for the tab request.
        productModel.obtainProductSortTab(timePeriod, getCurrentIndexCode());
        // The first page loads at once with the default metric; when the tabs arrive,
        // setupCategoryChooser selects tab 0 and reloads.
        loadProductList(false);
    }

    private void navigateToProductDetail(int position, AdvisorProductDataItem itemObj) {

        BusinessAdvisorTracker.trackClickProduct(this.timePeriod, getCurrentIndexCode(), itemObj);
        // Hands the tapped item, the current tab and the time period to the detail page as
        // serializable extras, so it opens with the same context this list used.
        Dragon.navigation(this.getContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/advisor/productDetail"))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .thenExtra()
                .putSerializable("product_detail_input_original_data", itemObj)
                .putSerializable("product_detail_input_tab_data", this.currentSubTab)
                .putSerializable("product_detail_input_time_range", this.timePeriod)
                .start();
    }

    public final void initTimeChooser() {
        List<AdvisorSingleChooser.SingleItem> data = new ArrayList<>();
        // 1D is preselected to match the initial timePeriod of TIME_1D; 7D maps to TIME_1W and 30D
        // to TIME_1M.
        data.add(new AdvisorSingleChooser.SingleItem(getString(R.string.advisor_time_1D), TimePeriodEmun.TIME_1D, true));
        data.add(new AdvisorSingleChooser.SingleItem(getString(R.string.advisor_time_7D), TimePeriodEmun.TIME_1W, false));
        data.add(new AdvisorSingleChooser.SingleItem(getString(R.string.advisor_time_30D), TimePeriodEmun.TIME_1M, false));
        timeChooser.setChooseData(data);
        timeChooser.setChooseTimeListener(this);
    }

    public final void setupCategoryChooser() {
        if (subTabList == null) {
            return;
        }
        // Null entries are skipped, so chooser positions can differ from subTabList indexes. If
        // entry 0 is null, no item is marked selected and currentSubTab keeps its earlier value,
        // which the call below then uses.
        List<AdvisorSingleChooser.SingleItem> chooserData = new ArrayList<>();
        for (int i = 0; i < subTabList.size(); i++) {
            AdvisorProductSubTabData productSubTabData = subTabList.get(i);
            if (productSubTabData == null) {
                continue;
            }
            chooserData.add(new AdvisorSingleChooser.SingleItem(productSubTabData.label, productSubTabData, i == 0));
            if (i == 0) {
                currentSubTab = productSubTabData;
            }

        }
        categoryChooser.setChooseData(chooserData);
        // Selects position 0 with a fresh item wrapping currentSubTab, which updates headers and
        // reloads the list. isInit is false, so no metric-choice tracking is sent.
        selectSubTab(0, new AdvisorSingleChooser.SingleItem(currentSubTab.label, currentSubTab, true), false);
    }

    /**
     * 选择子tab
     */
    public void selectSubTab(int position, AdvisorSingleChooser.SingleItem chooseItem, boolean isInit) {

        // position is only range-checked; the tab itself comes from the item's object, so a
        // chooser position shifted by skipped null entries still picks the right tab.
        if (subTabList == null || position < 0 || position >= subTabList.size()) {
            return;
        }

        // The open tip would describe the old metric, so it is hidden.
        tipWindow.setVisibility(View.GONE);

        currentSubTab = (AdvisorProductSubTabData) chooseItem.itemObj;
        this.productAdapter.setSubTabData(currentSubTab);

        updateListHeader();
        updateChartTipTitle();

        // Returns before loading when the model is not yet created; the header and chart title are
        // already updated by then.
        if (productModel == null) {
            return;
        }
        loadProductList(false);
        if (isInit) {
            BusinessAdvisorTracker.trackChooseMetric(currentSubTab);
        }

    }

    /**
     * Returns the current tab's indexCode, or "Visitors" when no tab is set. In that case it also
     * installs a default "Visitors" tab, so later reads of currentSubTab are non-null.
     */
    public final String getCurrentIndexCode() {
        String indexCode = "Visitors";
        if (currentSubTab == null) {
            currentSubTab = new AdvisorProductSubTabData();
            currentSubTab.indexCode = "Visitors";
            currentSubTab.label = "Visitors";
        } else {
            indexCode = currentSubTab.indexCode;
        }
        return indexCode;
    }


    @Override
    public void chooseItem(int position, AdvisorSingleChooser.SingleItem chooseItem) {

        // Items built by initTimeChooser carry a time period; all others are treated as metric
        // tabs.
        if (chooseItem.timePeriod != null) {
            this.timePeriod = chooseItem.timePeriod;
            BusinessAdvisorTracker.trackChooseTime(getUTPageName(), this.timePeriod);
            loadProductList(false);

        } else {
            selectSubTab(position, chooseItem, false);
        }
    }

    @Override
    public void dataCallback(String actionName, boolean result, JSONObject data, String optCode, String optMsg) {
        // The tab reply is handled whatever its result flag, relying on handleSubTabResult to
        // ignore missing data. A failed list reply shows the error row.
        if ("query_product_sub_tab".equals(actionName)) {
            handleSubTabResult(data);
        } else if ("query_product_list".equals(actionName)) {
            if (!result) {
                showErrorState();
            } else {
                handleProductListResult(data);
            }
        }
    }

    @Override
    public void onSearchKeyword(String content) {

    }

    @Override
    public void loadMoreData(String actionName, boolean result, JSONObject data, String optCode, String optMsg) {
        // Stops the loading indicator started in onPullUp.
        hideLazLoading();
        if ("query_product_list".equals(actionName)) {
            appendProductList(data);
        }
    }

    public final void appendProductList(JSONObject data) {
        if (getContext() != null) {
            // The footer is completed before the data checks, so its spinner ends even when the
            // reply is empty or unparsable. getString needs an attached context, hence the literal
            // fallback.
            this.refreshView.setFooterRefreshComplete(getString(R.string.advisor_product_load_more_success));
        } else {
            this.refreshView.setFooterRefreshComplete("Success");
        }
        // On a missing or unparsable page the list and hasMore stay as they were, so a later
        // pull-up asks for the same page again.
        if (data == null || data.getJSONObject("result") == null) {
            return;
        }
        try {
            AdvisorProductResultData resultData = JSON.parseObject(data.getJSONObject("result").toJSONString(), AdvisorProductResultData.class);
            if (resultData == null || resultData.data == null) {
                return;
            }
            this.productAdapter.appendData(resultData.data);
            updatePageState(resultData);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPullUp() {

        if (!this.hasMore) {
            this.refreshView.setFooterRefreshComplete(getString(R.string.advisor_product_no_more_data));
            return;
        }
        // pageIndex is kept, so the request is for the next page: after page 2 of 5 is confirmed,
        // pageIndex is 2 and page 3 is asked for.
        loadProductList(true);
        showLazLoading();
    }

    @Override
    public void onPullDown() {

    }

    public final void updateListHeader() {
        if (currentSubTab != null && !TextUtils.isEmpty(currentSubTab.label)) {
            // The label is upper-cased with the default locale.
            this.listHeadTitle.setText(currentSubTab.label.toUpperCase());
        }

    }

    /**
     * 加载商品列表
     */
    public final void loadProductList(boolean isLoadMore) {
        String currentIndexCode = getCurrentIndexCode();
        // Any fresh load resets to 0 so that page 1 is requested and its reply replaces the
        // adapter's data.
        if (!isLoadMore) {
            resetPageIndex();
        }
        productModel.obtainProductList(this.timePeriod, currentIndexCode,
                this.sortDescending, this.pageIndex + 1, this.pageSize, isLoadMore);
    }

    public final void handleSubTabResult(JSONObject data) {
        // A missing "result" array leaves the chooser and subTabList unchanged; a parse error is
        // swallowed the same way.
        if (data == null || data.getJSONArray("result") == null) {
            return;
        }
        JSONArray listJson = data.getJSONArray("result");
        try {
            this.subTabList = JSON.parseArray(listJson.toJSONString(), AdvisorProductSubTabData.class);
            setupCategoryChooser();
        } catch (Exception e) {

        }
    }

    /**
     * A missing body or data list shows the empty row and a parse failure shows the error row;
     * otherwise the adapter content is replaced and paging state updated.
     */
    public final void handleProductListResult(JSONObject data) {
        // 商品列表
        if (data == null || data.getJSONObject("result") == null) {
            showEmptyState();
            return;
        }

        try {
            AdvisorProductResultData resultData = JSON.parseObject(data.getJSONObject("result").toJSONString(), AdvisorProductResultData.class);
            if (resultData == null || resultData.data == null) {
                showEmptyState();
                return;
            }
            this.productAdapter.setData(resultData.data);
            updatePageState(resultData);
        } catch (Exception e) {
            showErrorState();
        }
    }

    public final void updateChartTipTitle() {
        if (currentSubTab != null && !TextUtils.isEmpty(currentSubTab.label)) {
            this.chartTipTitle.setText(this.currentSubTab.label);
        }
    }

    /**
     * pageNo "2" and totalPage "5" give pageIndex 2 and hasMore true, while "5" of "5" gives
     * hasMore false. An unparsable pageNo stays -1 and an unparsable totalPage stays -1, and both
     * end with hasMore false. An empty pageNo returns early, leaving hasMore unchanged.
     */
    public final void updatePageState(AdvisorProductResultData resultData) {
        if (resultData == null) {
            return;
        }
        if (TextUtils.isEmpty(resultData.pageNo)) {
            return;
        }
        int curPageIndex = -1;
        int totalPageNum = -1;
        try {
            curPageIndex = Integer.parseInt(resultData.pageNo);
            totalPageNum = Integer.parseInt(resultData.totalPage);
        } catch (Exception e) {

        }
        if (curPageIndex == -1 || curPageIndex >= totalPageNum) {
            this.hasMore = false;
        } else {
            // pageIndex moves only when more pages remain, so a final page leaves it at the
            // previous value.
            this.pageIndex = curPageIndex;
            this.hasMore = true;
        }
    }

    public final void resetPageIndex() {
        this.pageIndex = 0;
    }


    public final void showEmptyState() {
        // Replaces the list with one placeholder item flagged isEmpty for the adapter.
        AdvisorProductDataItem emptyData = new AdvisorProductDataItem();
        emptyData.isEmpty = true;
        List<AdvisorProductDataItem> dataList = new ArrayList<>();
        dataList.add(emptyData);
        this.productAdapter.setData(dataList);
    }

    public final void showErrorState() {
        // Replaces the list with one item flagged isError; the adapter's retry listener reloads
        // page 1.
        AdvisorProductDataItem errorData = new AdvisorProductDataItem();
        errorData.isError = true;
        List<AdvisorProductDataItem> dataList = new ArrayList<>();
        dataList.add(errorData);
        this.productAdapter.setData(dataList);
    }

    private void reloadFromFirstPage() {
        loadProductList(false);
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is handled; it opens the product search page with no extras.
        if (v == this.searchBar) {
            BusinessAdvisorTracker.trackSearch(getUTPageName());
            Dragon.navigation(this.getContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                    .host(AppUriConfig.getHost()).path("/advisor/searchProduct"))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .thenExtra()
                    .start();
        }
    }

    /**
     * 响应图表问号的点击
     */
    private View.OnClickListener tipClickListener = view -> {
        // No tip is shown before any tab exists.
        if (currentSubTab == null) {
            return;
        }

        BusinessAdvisorTracker.trackMetricTip(getUTPageName(), currentSubTab.label, currentSubTab.indexCode);

        // Fills the window from the current tab's label and hint. It is hidden again by its close
        // button or by the next tab change.
        tipWindow.setVisibility(View.VISIBLE);
        tipWindowContent.setText(currentSubTab.hint);
        tipWindowTitle.setText(currentSubTab.label);


    };
}
