/*
 * Shows the products joined to one campaign as a paged, pull-to-refresh list filtered by a status
 * tab, with a total count, an empty or error panel and a button that opens the next screen for
 * adding products. onCreateView finds the views in initView, then initData reads the campaign id,
 * main info and biz type from the arguments, builds the status tabs and starts the first load.
 * Every load goes through loadProducts, which asks SelectProductModel for one page using statusTab
 * and currentPage, with this fragment as listener; searchProducts takes the result and updates the
 * list, the count, the panels and the next page number. Pull-down, tab clicks, the retry view,
 * onResume and RefreshCampaignList events all reload from page one.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.home.campaign.util.RefreshCampaignList;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.eg.CampaignHelper;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampaignDetailProductFragment extends AbsCampaignContentFragment implements SelectProductModel.SelectProductModelListener, View.OnClickListener {

    public SelectProductView productListView;
    public SelectProductModel selectProductModel;
    public String sceneId;
    public CampaignCategoryView categoryView;
    public TextView addProductsButton;
    public TextView totalCountView;
    public CampaignMainInfoData mainInfo;
    /**
     * Current status filter whose code goes with every request; setupStatusTabs replaces it with
     * the first server tab and a tab click replaces it with the tapped tab.
     */
    public CampaignMainInfoData.CampaignStatusTab statusTab;
    /**
     * Rows asked for per request.
     */
    public int pageSize = 20;
    /**
     * Page the next request asks for; searchProducts sets it to the returned page plus one and a
     * non-pull load resets it to 1.
     */
    public int currentPage = 1;
    public View exceptionView;
    public View responseErrorView;
    public View noDataView;
    public View errorRetryView;
    public int bizType;

    /**
     * A default tab with code all means loadProducts has a code to send even when the main info
     * carries no status tabs.
     */
    public CampaignDetailProductFragment() {
        statusTab = new CampaignMainInfoData.CampaignStatusTab();
        statusTab.code = "all";
        statusTab.value = "All";
    }

    @Override
    public CharSequence getTitle() {
        if (getContext() == null) {
            return "";
        }
        return getString(HomeResources.string.new_campaign_detail_products);
    }

    /**
     * Only ever hides the button, when CampaignHelper.isInRegisterTime rejects the main info; it
     * never makes it visible, so otherwise the layout's own visibility stays.
     */
    public final void updateAddButtonVisibility() {
        if (!CampaignHelper.isInRegisterTime(mainInfo)) {
            addProductsButton.setVisibility(View.GONE);
        }
    }

    /**
     * The page reset happens even for a null tab, but only a non-null tab replaces statusTab and
     * triggers a reload; status is not used.
     */
    private void onStatusTabSelected(int status, CampaignMainInfoData.CampaignStatusTab tab) {
        currentPage = 1;
        if (tab == null) {
            return;
        }
        statusTab = tab;
        loadProducts(false);
    }

    /**
     * The tab bar shows only when the main info has at least one status tab, and the first tab is
     * preselected so the first load filters by it; with no tabs the bar is hidden and statusTab
     * keeps its value.
     */
    public final void setupStatusTabs() {
        if (mainInfo != null && mainInfo.statusTabList != null && !mainInfo.statusTabList.isEmpty()) {
            categoryView.setVisibility(View.VISIBLE);
            List<CampaignMainInfoData.CampaignStatusTab> statusTabList = mainInfo.statusTabList;
            categoryView.setStatusData(statusTabList);
            statusTab = mainInfo.statusTabList.get(0);
            categoryView.setOnTabClickListener((status, tab) -> onStatusTabSelected(status, tab));
        } else {
            categoryView.setVisibility(View.GONE);
        }
    }

    /**
     * isPull true means a pull-up for the next page and keeps currentPage; any other call restarts
     * at page 1. For example, once page 1 comes back with currentPage 1, currentPage becomes 2, so
     * a pull-up asks for page 2 while a pull-down asks for page 1 again.
     */
    public void loadProducts(boolean isPull) {
        if (!isPull) {
            currentPage = 1;
        }
        if (statusTab == null) {
            statusTab = new CampaignMainInfoData.CampaignStatusTab();
            statusTab.code = "all";
        }
        selectProductModel.obtainJoinedProducts(bizType, sceneId, statusTab.code, currentPage, pageSize, this, isPull);
    }

    /**
     * Must run after initView because it uses categoryView, addProductsButton and productListView;
     * the model is created before the first loadProducts call that needs it.
     */
    public final void initData() {
        sceneId = getArguments().getString(CampaignConstants.KEY_CAMPAIGN_ID);
        mainInfo = (CampaignMainInfoData) getArguments().getSerializable(CampaignConstants.KEY_MAIN_INFO);
        bizType = getArguments().getInt(CampaignConstants.KEY_BIZ_TYPE);
        setupStatusTabs();
        updateAddButtonVisibility();
        selectProductModel = new SelectProductModel();
        loadProducts(false);
        productListView.setSceneId(sceneId);
        productListView.setBizType(bizType);
        // Biz types accepted by isRdhBizType get a different label on the add button.
        if (CampaignConstants.isRdhBizType(bizType)) {
            addProductsButton.setText(HomeResources.string.new_campaign_rdh_accept_more);
        }
    }

    public final void initView(View view) {
        productListView = view.findViewById(HomeResources.id.campaign_detail_product_list_view);
        productListView.setType(2);
        categoryView = view.findViewById(HomeResources.id.campaign_detail_product_sub_tab);

        productListView.setRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                loadProducts(false);
            }

            @Override
            public void onPullUp() {
                loadProducts(true);
            }
        });

        addProductsButton = view.findViewById(HomeResources.id.campaign_detail_product_add_products);
        totalCountView = view.findViewById(HomeResources.id.campaign_detail_product_total_count);
        addProductsButton.setOnClickListener(this);
        productListView.setActionVisible(true);
        productListView.setActionImgVisible(false);
        exceptionView = view.findViewById(HomeResources.id.package_discount_exception_view);
        responseErrorView = view.findViewById(WalletResources.id.response_error_view);
        noDataView = view.findViewById(WalletResources.id.no_data_view);
        errorRetryView = view.findViewById(WalletResources.id.error_retry_view);
        // Tapping the retry view after a failed request reloads the first page.
        errorRetryView.setOnClickListener(view1 -> loadProducts(false));
    }

    @Override
    public void onClick(View view) {
        // Both branches send the same extras, main info, campaign id and biz type, and differ only
        // in path: a campaign with a commission discount opens the commission selection screen,
        // any other opens the join draft screen.
        if (view == addProductsButton) {
            if (mainInfo.hasCommissionDiscount) {
                NavUri navUri = NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/commission_select");
                Dragon.navigation(getContext(), navUri)
                        .thenExtra()
                        .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo)
                        .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                        .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                        .start();
            } else {
                NavUri navUri = NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_draft");
                Dragon.navigation(getContext(), navUri)
                        .thenExtra()
                        .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo)
                        .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                        .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                        .start();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(HomeResources.layout.fragment_campaign_detail_products, container, false);
        // EventBus refuses to register the same subscriber twice, and onCreateView can run again
        // on the same instance when its view is rebuilt, so registration is guarded; it is undone
        // in onDestroy, not when the view goes away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come first because initData uses the views it finds.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void searchProducts(boolean success, SelectProductData data, String errorMessage, boolean isLoadMore) {
        // The refresh indicator is stopped on success and on failure alike.
        productListView.setCompleteRefresh("");
        if (success && data != null) {
            // For Rdh biz types the list is passed to markInvitedProducts with true before it is
            // shown.
            if (CampaignConstants.isRdhBizType(bizType)) {
                CampaignConstants.markInvitedProducts(data.listData, true);
            }
            CampaignConstants.isPendingBizType(bizType);
            // On a first page a null or empty list shows the no-data panel; a further page hides
            // the panel whatever it holds.
            if (!isLoadMore) {
                List<ProductItemData> listData = data.listData;
                if (listData != null && !listData.isEmpty()) {
                    exceptionView.setVisibility(View.GONE);
                } else {
                    showExceptionView(false);
                }
            } else {
                exceptionView.setVisibility(View.GONE);
            }
            totalCountView.setText("" + data.totalCount);
            productListView.setData(data.listData, isLoadMore);
            // The next page is derived from the page the server reports, so a reply with page 3
            // makes the next pull-up ask for page 4.
            currentPage = data.currentPage + 1;
        } else {
            // On failure the message is toasted; only a first-page failure shows the
            // response-error panel, so a failed pull-up leaves the list as it is.
            ToastHelper.showToast(getContext(), errorMessage);
            if (!isLoadMore) {
                showExceptionView(true);
            }
        }
    }

    /**
     * Shows the exception container with just one of its two children: the response-error view
     * when true, the no-data view when false.
     */
    public final void showExceptionView(boolean isResponseError) {
        exceptionView.setVisibility(View.VISIBLE);
        if (isResponseError) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, including right after creation when
        // initData has already started a load.
        loadProducts(false);
    }

    /**
     * Any RefreshCampaignList event reloads page one; ThreadMode.MAIN delivers it on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCampaignList event) {
        loadProducts(false);
    }
}
