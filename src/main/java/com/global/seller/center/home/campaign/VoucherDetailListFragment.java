/*
 * Shows a campaign's vouchers as a paged, pull-to-refresh list filtered by a status tab.
 * onCreateView binds the views first and then reads the fragment arguments (campaign id, main
 * info, biz type), because setupStatusTabs and updateAddButtonVisibility touch those views. Each
 * request goes through CampaignVoucherModel with this fragment as the listener, and the answer
 * comes back in obtainVoucherList, which toggles the exception panel, hands the rows to the
 * adapter and moves pageNo on from the server's current page. Tapping a voucher opens the
 * add-voucher route in edit mode, and the add button opens it empty.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.adapter.VoucherListAdapter;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.home.campaign.dto.VoucherListData;
import com.global.seller.center.home.campaign.model.CampaignVoucherModel;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.eg.CampaignHelper;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

public class VoucherDetailListFragment extends AbsCampaignContentFragment
        implements View.OnClickListener, CoPullToRefreshView.OnRefreshListener, CampaignVoucherModel.VoucherListener, VoucherListAdapter.OnItemClickListener {

    public CampaignVoucherModel voucherModel;
    public CampaignMainInfoData campaignInfo;
    public String campaignId;

    /**
     * VoucherListAdapter
     */
    public VoucherListAdapter voucherAdapter;
    public RecyclerView voucherRecyclerView;
    public CampaignCategoryView statusTabView;
    public TextView addProductsButton;
    public CoPullToRefreshView refreshView;
    public View exceptionView;
    public View responseErrorView;
    public View noDataView;
    public View errorRetryView;
    public int campaignType;

    /**
     * Current status filter, whose code is sent with every request; it starts as the constructor's
     * "all" tab and is replaced by the first server tab when one exists.
     */
    public CampaignMainInfoData.CampaignStatusTab selectedTab = new CampaignMainInfoData.CampaignStatusTab();

    /**
     * pagination number
     */
    public int pageNo = 1;

    /**
     * pagination page size
     */
    public int pageSize = 20;

    @Override
    public CharSequence getTitle() {
        // getString needs an attached context, so an empty title is returned before the fragment
        // is attached.
        if (getContext() == null) {
            return "";
        }
        return getString(HomeResources.String.new_campaign_detail_products);
    }

    /**
     * Default filter used when the campaign info carries no status tabs.
     */
    public VoucherDetailListFragment() {
        selectedTab.code = "all";
        selectedTab.value = "All";

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(HomeResources.Layout.fragment_voucher_list_detail, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests page 1 again, so the list is reloaded rather than kept.
        loadVouchers(false);
    }

    public final void initView(View view) {
        voucherRecyclerView = view.findViewById(HomeResources.Id.voucher_list);
        voucherAdapter = new VoucherListAdapter();
        voucherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        voucherRecyclerView.setAdapter(voucherAdapter);

        statusTabView = view.findViewById(HomeResources.Id.campaign_detail_product_sub_tab);
        addProductsButton = view.findViewById(HomeResources.Id.campaign_detail_product_add_products);
        addProductsButton.setOnClickListener(this);

        refreshView = view.findViewById(HomeResources.Id.voucher_list_refresh);
        refreshView.setOnRefreshListener(this);
        voucherAdapter.setItemClickListener(this);

        exceptionView = view.findViewById(HomeResources.Id.package_discount_exception_view);
        responseErrorView = view.findViewById(WalletResources.Id.response_error_view);
        noDataView = view.findViewById(WalletResources.Id.no_data_view);
        errorRetryView = view.findViewById(WalletResources.Id.error_retry_view);
        // Retry on the error panel reloads from page 1, not from the page that failed.
        errorRetryView.setOnClickListener(v -> loadVouchers(false));
    }

    @Override
    public void clickItem(int position, VoucherItemDto data) {
        // The route is the same one the add button uses, with the voucher item, the edit flag and
        // the item's status added so the page opens on this voucher.
        Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_add_voucher")).thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo).putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putBoolean(CampaignConstants.KEY_VOUCHER_EDIT, true).putSerializable(CampaignConstants.KEY_VOUCHER_ITEM, data)
                .putInt(CampaignConstants.KEY_STATUS, data.getStatus()).start();
    }

    /**
     * getArguments() must be non-null here, so setArguments has to run before the fragment creates
     * its view.
     */
    public final void initData() {
        campaignId = getArguments().getString(CampaignConstants.KEY_CAMPAIGN_ID);
        campaignInfo = (CampaignMainInfoData) getArguments().getSerializable(CampaignConstants.KEY_MAIN_INFO);
        campaignType = getArguments().getInt(CampaignConstants.KEY_BIZ_TYPE);
        setupStatusTabs();
        // The model has to exist before loadVouchers on the next line dereferences it.
        voucherModel = new CampaignVoucherModel();
        loadVouchers(false);
        updateAddButtonVisibility();
    }

    public final void setupStatusTabs() {
        // With no tabs the bar is hidden and selectedTab keeps its default "all" code.
        if (campaignInfo == null || campaignInfo.statusTabList == null || campaignInfo.statusTabList.isEmpty()) {
            statusTabView.setVisibility(View.GONE);
            return;
        }
        statusTabView.setVisibility(View.VISIBLE);
        statusTabView.setStatusData(campaignInfo.statusTabList);
        // The first server tab becomes the initial filter, before the first load runs.
        selectedTab = campaignInfo.statusTabList.get(0);
        statusTabView.setOnTabClickListener((position, statusTab) -> {
            onTabSelected(position, statusTab);
        });


    }

    public final void updateAddButtonVisibility() {
        // The button is only ever hidden here and never shown again, so it stays as the layout
        // declares it while the campaign is in register time.
        if (!CampaignHelper.isInRegisterTime(campaignInfo)) {
            addProductsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onPullDown() {
        loadVouchers(false);
    }

    @Override
    public void onPullUp() {
        // Pull-up asks for pageNo, which still holds the page after the last one received.
        loadVouchers(true);
    }

    @Override
    public void onClick(View v) {
        if (v == addProductsButton) {
            Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_add_voucher")).thenExtra()
                    .putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo).putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId).start();
        }
    }

    @Override
    public void obtainVoucherList(boolean isSuccess, VoucherListData data, String errorMsg, boolean loadMore) {
        // The refresh indicator is stopped on both success and failure.
        refreshView.setRefreshComplete("");
        if (!isSuccess || data == null) {
            ToastHelper.showToast(getContext(), errorMsg);
            // A failed load-more keeps the list on screen and only shows the toast; a failed fresh
            // load swaps in the error panel.
            if (!loadMore) {
                showExceptionView(true);
            }
            return;
        }
        if (!loadMore) {
            if (data.listData == null || data.listData.isEmpty()) {
                showExceptionView(false);
            } else {
                exceptionView.setVisibility(View.GONE);
            }
        } else {
            exceptionView.setVisibility(View.GONE);
        }
        voucherAdapter.setData(data.listData, loadMore);
        // For example, a response with currentPage 2 makes the next pull-up request page 3.
        pageNo = data.currentPage + 1;
    }

    public void loadVouchers(boolean isLoadMore) {
        if (!isLoadMore) {
            pageNo = 1;
        }
        // A null tab, for instance a null first entry in the tab list, falls back to the "all"
        // code so the request still carries a filter.
        if (selectedTab == null) {
            selectedTab = new CampaignMainInfoData.CampaignStatusTab();
            selectedTab.code = "all";
        }
        voucherModel.obtainVoucherList(campaignId, selectedTab.code, pageNo, pageSize, this, isLoadMore);
    }

    /**
     * true shows the response-error panel with its retry view, and false shows the no-data panel.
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

    private void onTabSelected(int position, CampaignMainInfoData.CampaignStatusTab item) {
        // pageNo is reset even when the tab is null, although no request follows in that case.
        pageNo = 1;
        if (item == null) {
            return;
        }
        selectedTab = item;
        loadVouchers(false);
    }

}
