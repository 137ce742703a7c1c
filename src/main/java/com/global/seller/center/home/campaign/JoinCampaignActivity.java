/*
 * Confirms a campaign's free-shipping setup and then moves the user to the next step of joining.
 * initData reads the campaign info, id, biz type and new-flow flag from the intent and passes the
 * info to the embedded CampaignDetailFreeshippingFragment. Continue checks the fragment's budget
 * and sends the regions and budget through CampaignMainInfoModel. The model answers in
 * confirmInfo, which picks the next page by biz type and forwards the same four extras.
 */
package com.global.seller.center.home.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.model.CampaignMainInfoModel;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;

public class JoinCampaignActivity extends AbsBaseActivity implements CampaignMainInfoModel.CampaignMainInfoConfirmListener {
    public TextView cancelButton;
    public TextView continueButton;
    public CampaignMainInfoModel campaignInfoModel;
    public CampaignMainInfoData campaignInfo;
    /**
     * Read from KEY_IS_NEW_JOIN_FLOW, defaulting to false, and only passed on to the next page.
     */
    public boolean fromDraft;
    /**
     * Defaults to 0 when the extra is missing. confirmInfo uses it to choose the next page.
     */
    public int campaignType;
    public String campaignId;
    public CampaignDetailFreeshippingFragment freeShippingFragment;

    @Override
    public String getUTPageName() {
        return "Page_campaignSetupFreeShipping";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_join_campaign);
        cancelButton = (TextView) findViewById(HomeResources.Id.join_campaign_cancel_bt);
        continueButton = (TextView) findViewById(HomeResources.Id.join_campaign_continue_bt);
        // The fragment is taken from the layout. It must be present, because initData sets its
        // arguments and the click handlers read from it.
        freeShippingFragment = (CampaignDetailFreeshippingFragment) getSupportFragmentManager()
                    .findFragmentById(HomeResources.Id.join_campaign_detail_fragment);
        // Runs before the click listeners are attached, and creates campaignInfoModel, which
        // Continue uses.
        initData();
        continueButton.setOnClickListener((view)->{
            UTTrackUtil.commitClickEvent("Page_campaignSetupFreeShipping", "clickContinue");
            // When the fragment supports a budget, an invalid budget only shows a toast and sends
            // nothing. A valid one is sent as the fragment's budget text.
            if (freeShippingFragment.isBudgetSupported()) {
                if (freeShippingFragment.isBudgetValid()) {
                    campaignInfoModel.campaignInfoConfirm(campaignId,
                            campaignInfo.freeShippingInfo.regionInfo.isMandatory, freeShippingFragment.getRegionCodes(),
                            freeShippingFragment.getBudgetText(), this);
                } else {
                    ToastHelper.showToast(this, getString(HomeResources.StringRes2.new_campaign_budget_check));
                }
            } else {
                // Without budget support the request still goes out, with an empty budget string.
                campaignInfoModel.campaignInfoConfirm(campaignId, campaignInfo.freeShippingInfo.regionInfo.isMandatory, freeShippingFragment.getRegionCodes(), "", this);
            }
        });
        cancelButton.setOnClickListener((view)->{
            // The cancel click is recorded under "Page_Campaign", not under this page's UT name.
            UTTrackUtil.commitClickEvent("Page_Campaign", "clickCancel");
            finish();
        });
    }

    public final void initData() {
        Intent intent = getIntent();
        campaignInfo = (CampaignMainInfoData) intent.getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        campaignId = intent.getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        campaignType = intent.getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        fromDraft = intent.getBooleanExtra(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo);
        // The fragment receives the campaign info under CampaignConstants.KEY_MAIN_INFO, plus CampaignConstants.SOURCE_JOIN_PAGE under CampaignConstants.KEY_SOURCE.
        bundle.putString(CampaignConstants.KEY_SOURCE, CampaignConstants.SOURCE_JOIN_PAGE);
        freeShippingFragment.setArguments(bundle);
        // Called after setArguments, so the fragment's initData can read the info and the
        // join-page source from its arguments.
        freeShippingFragment.initData();
        campaignInfoModel = new CampaignMainInfoModel();
    }


    @Override
    public void confirmInfo(boolean success, String errorMsg) {
        if (success) {
            // Draft and pending types go to product selection, RDH types to the join draft, and
            // voucher types to adding a voucher. Any other type leaves the user on this page with
            // no feedback.
            if (CampaignConstants.isDraftBizType(campaignType) || CampaignConstants.isPendingBizType(campaignType)) {
                navigateToSelectProduct();
            } else if (CampaignConstants.isRdhBizType(campaignType)) {
                navigateToJoinDraft();
            } else if (CampaignConstants.isVoucherBizType(campaignType)) {
                navigateToAddVoucher();
            }

        } else {
            ToastHelper.showToast(this, errorMsg);
        }
    }


    public final void navigateToAddVoucher() {
        // Each navigate method forwards the same info, id, type and flag extras, then finishes
        // this page so back does not return to the confirmation step.
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/campaign/campaign_add_voucher")).thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, campaignType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, fromDraft)
                .start();
        finish();
    }

    public final void navigateToJoinDraft() {
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/campaign/campaign_join_draft")).thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, campaignType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, fromDraft)
                .start();
        finish();
    }

    public final void navigateToSelectProduct() {
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/campaign/campaign_select_product")).thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, campaignType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, fromDraft)
                .start();
        finish();
    }

}
