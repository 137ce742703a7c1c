/*
 * Lets the seller pick products for an RDH campaign from two tabs, a discounted-commission tab at
 * index 0 and an invites tab at index 1, and then accept and join. handleIntent reads the campaign
 * extras and creates draftModel, and onCreate binds the layout and calls initView to build both
 * fragments and the tab pager. On the accept click, onClick collects the chosen rows from both
 * fragments and checks only the discount tab's rows. It then sends all row ids through
 * acceptJoinRDH, and the reply arrives in submitPending, which hides the loading state and either
 * navigates away or shows the error.
 */
package com.global.seller.center.home.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.commission.DiscountCommissionFragment;
import com.global.seller.center.home.campaign.commission.RDHInviteFragment;
import com.global.seller.center.home.campaign.commission.dto.CommissionItemInfo;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.model.CampaignDraftModel;
import com.global.seller.center.home.databinding.ActivityCommissionCampaignSelectProductBinding;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.nav.NavConfig;
import com.microsoft.clarity.tracking.Tracker;
import com.microsoft.clarity.util.DensityUtil;
import com.microsoft.clarity.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RDHCommissionCampaignSelectActivity extends ViewBindingCompatActivity<ActivityCommissionCampaignSelectProductBinding> implements View.OnClickListener, CampaignDraftModel.SubmitToPendingListener {

    public RDHInviteFragment inviteFragment;
    public DiscountCommissionFragment discountFragment;
    public String[] tabTitles;
    public ArrayList<Fragment> fragments;
    public int bizType;
    public String campaignId;

    public boolean isNewJoinFlow;

    public CampaignMainInfoData mainInfo;

    public CampaignDraftModel draftModel;


    /**
     * A source of product rows chosen for the join request, as called on both tab fragments in
     * onClick.
     */
    public interface ISelectInviteProducts {
        List<ProductItemData> obtainInvitedProducts();
    }

    /**
     * The validation failures in onClick switch to tab 0, which is only correct while the discount
     * fragment stays first in this list.
     */
    public final void initView() {
        tabTitles = new String[]{getString(R.string.campaign_commission_tab_discounted_commission),
                getString(R.string.campaign_commission_tab_rdh_invites)};
        binding.tabLayout.setTitles(tabTitles);
        fragments = new ArrayList<>();
        // Each fragment is kept both in a field, for onClick to read from, and in the list handed
        // to the pager.
        fragments.add(discountFragment = DiscountCommissionFragment.newInstance(campaignId, bizType));
        fragments.add(inviteFragment = RDHInviteFragment.newInstance(campaignId, bizType));
        binding.tabLayout.setViewPager(binding.pager, tabTitles, this, fragments);
        updateHeader();
        binding.acceptAndJoinButton.setOnClickListener(this);
    }

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        campaignId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        mainInfo = (CampaignMainInfoData) getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        isNewJoinFlow = getIntent().getBooleanExtra(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);
        draftModel = new CampaignDraftModel();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.acceptAndJoinButton) {
            // Ignores the click until both fragments exist.
            if (discountFragment == null || inviteFragment == null) {
                return;
            }
            List<ProductItemData> discountSelectedItems = discountFragment.obtainInvitedProducts();
            List<ProductItemData> inviteProducts = inviteFragment.obtainInvitedProducts();

            // At least one row across the two tabs is required; this check relies on both
            // fragments returning non-null lists.
            if (discountSelectedItems.isEmpty() && inviteProducts.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.campaign_commission_at_least_1_tip));
                return;
            }

            // Checks run in order: missing commission tier, then invalid custom price, then row
            // errors; only the first failure is shown, and invite rows are never checked.
            if (hasMissingCommission(discountSelectedItems)) {
                binding.tabLayout.setCurrentTab(0, true);
                ToastUtil.showToast(this, getString(R.string.campaign_commission_need_select_commission_discount));
                return;
            }
            if (hasInvalidCustomPrice(discountSelectedItems)) {
                binding.tabLayout.setCurrentTab(0, true);
                ToastUtil.showToast(this, getString(R.string.campaign_commission_need_selected_commission_value));
                return;
            }

            if (hasProductError(discountSelectedItems)) {
                binding.tabLayout.setCurrentTab(0, true);
                ToastUtil.showToast(this, getString(R.string.campaign_commission_need_check_error));
                return;
            }

            // Discount rows come first and invite rows second, and draftModel turns them into one
            // id list.
            List<ProductItemData> items = new ArrayList<>();
            items.addAll(discountSelectedItems);
            items.addAll(inviteProducts);
            draftModel.acceptJoinRDH(campaignId, draftModel.obtainSelectItemIDs(items), this);
            // Loading is shown after the request starts and is hidden in submitPending on either
            // outcome.
            showLoading();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent(0);
        setLightStatusBars(true);
        bindContentView(ActivityCommissionCampaignSelectProductBinding.inflate(this.getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        // The toolbar is padded down by the status bar height because the status bar was made
        // translucent above.
        binding.toolbar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        initView();
    }

    @Override
    public void submitPending(boolean isSuccess, String errorMsg) {
        // Hidden before checking the result so a failed request does not leave the loading state
        // up.
        hideLoading();
        if (isSuccess) {
            Dragon.navigation(getApplicationContext(), NavUri.get().scheme(NavConfig.getScheme()).host(NavConfig.getHost()).path("/campaign/campaign_detail_submit"))
                    .thenExtra().putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo).putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                    .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                    .start();
            Tracker.trackEventWithParams("Page_campaignEditProduct", "submitSuccess", buildTrackingParams());
            finish();
        } else {
            ToastUtil.showToast(this, errorMsg);
        }
    }

    /**
     * A row fails only if it is a commission-discount type with a non-empty tier list and no tier
     * chosen; for example, tiers a and b with nothing selected return true. Rows without tiers are
     * skipped, and a null or empty list returns false.
     */
    public final boolean hasMissingCommission(List<ProductItemData> discountSelectedItems) {
        if (discountSelectedItems == null || discountSelectedItems.isEmpty()) {
            return false;
        }
        for (int i = 0; i < discountSelectedItems.size(); i++) {
            ProductItemData item = discountSelectedItems.get(i);
            if (!item.isCommissionDiscountType()) {
                continue;
            }
            if (item.commissionWaiveTierList == null || item.commissionWaiveTierList.isEmpty()) {
                continue;
            }
            if (item.obtainSelectedCommission() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on the first non-null row with hasError set; null rows are skipped.
     */
    public final boolean hasProductError(List<ProductItemData> discountSelectedItems) {
        for (int i = 0; i < discountSelectedItems.size(); i++) {
            ProductItemData item = discountSelectedItems.get(i);
            if (item == null) {
                continue;
            }
            if (item.hasError) {
                return true;
            }
        }
        return false;
    }

    /**
     * A chosen tier with customPrice -1 counts as invalid. Rows with no tier chosen pass here, but
     * onClick has already rejected them in hasMissingCommission.
     */
    public final boolean hasInvalidCustomPrice(List<ProductItemData> discountSelectedItems) {
        for (int i = 0; i < discountSelectedItems.size(); i++) {
            ProductItemData item = discountSelectedItems.get(i);
            if (!item.isCommissionDiscountType()) {
                continue;
            }
            if (item.commissionWaiveTierList == null || item.commissionWaiveTierList.isEmpty()) {
                continue;
            }
            CommissionItemInfo selectCommission = item.obtainSelectedCommission();
            if (selectCommission != null && selectCommission.customPrice == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the draft screen, only the data is set on the header, not the biz type.
     */
    public final void updateHeader() {
        if (mainInfo == null) {
            return;
        }
        binding.headerView.setData(mainInfo);
    }

    /**
     * Same parameters as the other campaign screens, so their success events can be compared.
     */
    public final Map<String, String> buildTrackingParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", campaignId);
        params.put("bizType", bizType + "");
        params.put("isNewJoinFlow", isNewJoinFlow + "");
        if (mainInfo != null) {
            params.put("hasCommissionDiscount", mainInfo.hasCommissionDiscount + "");
        }
        return params;
    }
}
