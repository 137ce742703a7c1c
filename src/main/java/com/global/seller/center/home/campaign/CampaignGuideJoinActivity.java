/*
 * Shows a campaign's guide screen and sends the seller on to the right next page for joining it.
 * initData reads the campaign id and bizType from the intent and requests the main info.
 * obtainMainInfo is the model's callback: it stores the result, fills the banner and the details
 * fragment, hides the join button outside the register time, and then checks whether vouchers or
 * products were already joined, leaving for a submit page if so. A tap on the join button routes
 * by agreement, free shipping and bizType, and agreeing in the terms dialog routes through
 * onAgreeTerms. Most routes finish this activity after starting the next page, but
 * navigateToSelectProduct does not.
 */
package com.global.seller.center.home.campaign;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.adapter.CampaignAgreementAdapter;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.model.CampaignMainInfoModel;
import com.global.seller.center.home.campaign.model.CampaignVoucherModel;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.eg.CampaignHelper;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.taobao.phenix.intf.Phenix;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener and as the CampaignMainInfoListener that receives the
 * obtainMainInfo callback.
 */
public class CampaignGuideJoinActivity extends AbsBaseActivity implements View.OnClickListener,
        CampaignMainInfoModel.CampaignMainInfoListener {

    /**
     * Campaign id from the intent's KEY_CAMPAIGN_ID extra; it is sent with every request and
     * passed on to each next page.
     */
    public String sceneId;
    public ImageView topImageView;
    public ImageView leftArrow;
    public TextView joinButton;
    public CampaignDetailsFragment detailsFragment;
    /**
     * Null until obtainMainInfo succeeds; onClick ignores taps while it is null, and every
     * navigation passes it on as KEY_MAIN_INFO.
     */
    public CampaignMainInfoData mainInfoData;
    public CampaignMainInfoModel mainInfoModel;
    public SelectProductModel selectProductModel;
    public CampaignVoucherModel voucherModel;
    /**
     * Created once in initData and reused by each agreement dialog opened afterwards.
     */
    public CampaignAgreementAdapter agreementAdapter;
    /**
     * Decides both the routing on click and which joined check runs; stays 0 when the intent
     * carries neither an int nor a parsable string.
     */
    public int bizType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent(android.graphics.Color.TRANSPARENT);
        setContentView(R.layout.activity_campaign_guide_join);
        // initView must run before initData, because the data callbacks write into the views and
        // fragment looked up there.
        initView();
        initData();
    }

    @Override
    public String getUTPageName() {
        return "Page_campaignJoin";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first creation.
        UTTrackUtil.commitCustomEvent("Page_Campaign", "Campaign_Exposed");
    }

    // init UI for top Image , back arrow and join button
    public final void initView() {
        joinButton = findViewById(R.id.campaign_guide_join_button);
        joinButton.setOnClickListener(this);
        topImageView = findViewById(R.id.campaign_guide_join_top_img);
        leftArrow = findViewById(R.id.campaign_guide_join_left_arrow);
        // Fragment declared in the layout; it receives its arguments only later, in
        // obtainMainInfo.
        detailsFragment = (CampaignDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.campaign_detail_fragment);
        leftArrow.setOnClickListener((View v) -> {
            finish();
        });
    }

    // init data required for join campaign here
    public final void initData() {
        showLazLoading();
        mainInfoModel = new CampaignMainInfoModel();
        selectProductModel = new SelectProductModel();
        voucherModel = new CampaignVoucherModel();
        sceneId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        // getIntExtra returns the default 0 when the extra is absent or is not stored as an int,
        // which sends the code on to the string form.
        if (bizType == 0) {
            // the biz type may also be passed as a string
            String bizTypeStr = getIntent().getStringExtra(CampaignConstants.KEY_BIZ_TYPE);
            try {
                // parseInt throws on a null or non-numeric value such as a missing extra or "abc",
                // leaving bizType at 0; a string "3" gives 3.
                bizType = Integer.parseInt(bizTypeStr);
            } catch (Exception ignore) {

            }
        }

        // With an empty id no request is made, so obtainMainInfo is never called for this screen.
        if (!TextUtils.isEmpty(sceneId)) {
            loadMainInfo();
        }

        agreementAdapter = new CampaignAgreementAdapter();
    }

    public final void loadMainInfo() {
        // The activity passes itself as the listener, so the result arrives in obtainMainInfo.
        mainInfoModel.obtainMainInfo(sceneId, CampaignGuideJoinActivity.this);
    }

    public final void updateJoinButtonVisibility() {
        // Only hides: nothing here makes the button visible again, so inside the register time it
        // keeps the visibility set by the layout.
        if (!CampaignHelper.isInRegisterTime(mainInfoData)) {
            joinButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void obtainMainInfo(boolean isSucceed, final CampaignMainInfoData data, String errorMsg) {
        // On failure or a null payload, loading ends and the retry/quit dialog opens; no joined
        // check runs.
        if (!isSucceed || data == null) {
            hideLazLoading();
            showErrorDialog();
            return;
        }
        // Stored before the calls below, because updateJoinButtonVisibility, both joined checks,
        // buildTrackingParams and later clicks all read this field.
        this.mainInfoData = data;
        // init UI with mainInfoData
        Phenix.instance().load(data.imgUrl).into(topImageView);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CampaignConstants.KEY_MAIN_INFO, data);
        bundle.putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId);
        // The fragment reads the main info and campaign id from these arguments when
        // refreshFragment runs.
        detailsFragment.setArguments(bundle);
        detailsFragment.refreshFragment();
        updateJoinButtonVisibility();
        // The loading indicator stays up until whichever joined check runs has its answer.
        if (CampaignConstants.isVoucherBizType(bizType)) {
            checkJoinedVouchers();
        } else {
            checkJoinedProducts();
        }
    }

    // user click event validation for join right now button
    @Override
    public void onClick(View v) {
        if (v == joinButton) {
            // The click is tracked before the null check, so taps made before the info loads are
            // still logged.
            Map<String, String> params = new HashMap<>();
            params.put("id", sceneId);
            params.put("bizType", bizType + "");
            UTTrackUtil.commitClickEvent("Page_campaignJoin", "clickJoin", params);
            if (mainInfoData == null) {
                return;
            }
            // The branches are tried in order: an agreement to show wins over free shipping, and
            // free shipping wins over any bizType route.
            if (mainInfoData.agreementInfo != null && mainInfoData.agreementInfo.isShow) {
                showAgreementDialog();
            } else if (mainInfoData.isFreeShipping) {
                // this is free ship campaign
                Dragon.navigation(getApplicationContext(), NavUri.get()
                        .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_page"))
                        .thenExtra()
                        .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                        .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                        .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                        .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                        .start();
                finish();
            } else if (CampaignConstants.isDraftBizType(bizType)) {
                navigateToSelectProduct();
            } else if (CampaignConstants.isRdhBizType(bizType)) {
                if (mainInfoData.hasCommissionDiscount) {
                    // with commission discount, choose the commission range first
                    navigateToCommissionSelect();
                } else {
                    // otherwise campaign directly directed to draft page
                    navigateToDraft();
                }
            } else if (CampaignConstants.isPendingBizType(bizType)) {
                navigateToSelectProduct();
            } else if (CampaignConstants.isVoucherBizType(bizType)) {
                navigateToAddVoucher();
            }
            // Logged for every tap that gets past the null check, including one that only opened
            // the agreement dialog.
            UTTrackUtil.commitClickEvent("Page_campaignJoin", "Campaign_TC_AGREE");
        }
    }

    // if products of this campaign were already joined,
    // open the detail submit page instead of this guide
    public final void checkJoinedProducts() {
        // statusTabList only gates the request here; without tabs, loading ends and the guide
        // simply stays open.
        if (mainInfoData == null || mainInfoData.statusTabList == null || mainInfoData.statusTabList.isEmpty()) {
            hideLazLoading();
            return;
        }
        final CampaignMainInfoData.CampaignStatusTab tab = new CampaignMainInfoData.CampaignStatusTab();
        // The status code is fixed per bizType rather than taken from the tab list: "all" for
        // draft and pending types, "40" for the isRdhBizType types, "-1" otherwise.
        if (CampaignConstants.isDraftBizType(bizType) || CampaignConstants.isPendingBizType(bizType)) {
            tab.code = "all";
        } else if (CampaignConstants.isRdhBizType(bizType)) {
            tab.code = "40";
        } else {
            tab.code = "-1";
        }

        // Asks for the first page, offset 0 and size 20; any non-empty result means products were
        // already joined, so the guide is replaced by the submit page.
        selectProductModel.obtainJoinedProducts(bizType, sceneId,
                tab.code, 0, 20, (isSucceed, result, msg, isLoadMore) -> {
                    hideLazLoading();
                    if (isSucceed && result != null && result.listData != null && !result.listData.isEmpty()) {
                        UTTrackUtil.commitExposureEvent("Page_campaignJoin", "accessJoinedCampaign", buildTrackingParams());
                        navigateToDetailSubmit();
                        finish();
                        return;
                    }
                    UTTrackUtil.commitExposureEvent("Page_campaignJoin", "accessUnJoinedCampaign", buildTrackingParams());
                }, false);
    }
    /**
     * Uses the same id and bizType keys as the click event; hasCommissionDiscount is added as
     * "true" or "false" only once main info exists.
     */
    public final Map<String, String> buildTrackingParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", sceneId);
        params.put("bizType", bizType + "");
        if (mainInfoData != null) {
            params.put("hasCommissionDiscount", mainInfoData.hasCommissionDiscount + "");
        }
        return params;
    }

    // if vouchers of this campaign were already joined,
    // open the voucher detail submit page instead of this guide
    public final void checkJoinedVouchers() {
        if (mainInfoData == null || mainInfoData.statusTabList == null || mainInfoData.statusTabList.isEmpty()) {
            hideLazLoading();
            return;
        }
        // Unlike the product check, the status code comes from the first tab of the campaign's own
        // list.
        CampaignMainInfoData.CampaignStatusTab tab = mainInfoData.statusTabList.get(0);
        if (tab == null) {
            hideLazLoading();
            return;
        }
        // Same rule as for products: a non-empty first page of 20 vouchers means the campaign is
        // already joined.
        voucherModel.obtainVoucherList(sceneId,
                tab.code, 0, 20, (isSucceed, result, msg, isLoadMore) -> {
                    hideLazLoading();
                    if (isSucceed && result != null && result.listData != null && !result.listData.isEmpty()) {
                        UTTrackUtil.commitExposureEvent("Page_campaignJoin", "accessJoinedCampaign", buildTrackingParams());
                        navigateToVoucherDetailSubmit();
                        finish();
                        return;
                    }
                    UTTrackUtil.commitExposureEvent("Page_campaignJoin", "accessUnJoinedCampaign", buildTrackingParams());
                }, false);
    }

    // when this campaign is commission type, then jump to choose commission range first
    public final void navigateToCommissionSelect() {
        // Reached from onClick only for isRdhBizType campaigns with hasCommissionDiscount; the
        // guide finishes after starting the next page.
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/commission_select"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                .start();
        finish();
    }

    public final void navigateToDraft() {
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_draft"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                .start();
        finish();
    }

    /**
     * It does not finish and does not pass the CampaignConstants.KEY_IS_NEW_JOIN_FLOW flag. The caller finishes after navigating.
     */
    public final void navigateToVoucherDetailSubmit() {
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/voucher_detail_submit"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .start();
        // Logged as a custom event, whereas navigateToDetailSubmit logs the same name as a click
        // event.
        UTTrackUtil.commitCustomEvent("Page_Campaign", "viewCampaign");
    }

    /**
     * It does not finish and does not pass the CampaignConstants.KEY_IS_NEW_JOIN_FLOW flag. The caller finishes after navigating.
     */
    public final void navigateToDetailSubmit() {
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_detail_submit"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .start();
        UTTrackUtil.commitClickEvent("Page_Campaign", "viewCampaign");
    }

    public final void navigateToAddVoucher() {
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_add_voucher"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                .start();
        finish();
    }

    /**
     * Unlike the other new-flow routes, this does not finish, so going back from product selection
     * returns to this guide.
     */
    public final void navigateToSelectProduct() {
        Dragon.navigation(getApplicationContext(), NavUri.get()
                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_select_product"))
                .thenExtra()
                .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                .start();
    }

    public final void showErrorDialog() {
        // Building a dialog on an activity that is finishing or destroyed would fail on its
        // window, so the dialog is skipped in that case.
        if (!isFinishing() && !isDestroyed()) {
            // Not cancelable, so the seller has to choose retry or quit and cannot be left on an
            // empty screen by dismissing it.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.ssu_login_oops))
                    .setMessage(R.string.login_system_error_msg_default)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.state_try_again), this::retryLoad)
                    .setNegativeButton(getString(R.string.lazada_setting_dialog_quit), this::onQuit)
                    .create().show();
        }
    }

    /**
     * The request is asynchronous, so showing the loading indicator after starting it still covers
     * the wait until obtainMainInfo hides it.
     */
    private void retryLoad(DialogInterface dialog, int i) {
        loadMainInfo();
        showLazLoading();
    }

    private void onQuit(DialogInterface dialog, int i) {
        finish();
    }

    public void showAgreementDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // Opened only from onClick after the main info is known to be non-null.
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.layout_terms_of_agreement_dialog, null);
            handleDialogView(view, dialog);
            dialog.setContentView(view);
            // Clears the material bottom sheet container's background so that only the inflated
            // layout's own drawing is visible.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    /**
     * Wires the three buttons and fills the terms list and text; the dialog is passed in so each
     * button can dismiss it.
     */
    public final void handleDialogView(View view, BottomSheetDialog dialog) {
        if (view == null) {
            return;
        }
        TextView temHasAgree = view.findViewById(R.id.term_of_agreement_disagree_bt);
        TextView hasAgree = view.findViewById(R.id.term_of_agreement_agree_bt);
        // Only agreeing both dismisses the dialog and continues to a join page through
        // onAgreeTerms.
        hasAgree.setOnClickListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            onAgreeTerms(v);
        });
        // Closing and disagreeing just dismiss; the seller stays on the guide and no event is
        // tracked.
        view.findViewById(R.id.campaign_agreement_main_close).setOnClickListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        temHasAgree.setOnClickListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        RecyclerView agreementList = view.findViewById(R.id.campaign_agreement_list);
        agreementList.setLayoutManager(new LinearLayoutManager(this));
        agreementList.setAdapter(agreementAdapter);
        // The shared adapter is refilled only when an agreement list is present, so otherwise it
        // shows whatever it already holds.
        if (this.mainInfoData != null &&
                this.mainInfoData.agreementInfo != null &&
                this.mainInfoData.agreementInfo.agreeList != null) {
            agreementAdapter.setData(this.mainInfoData.agreementInfo.agreeList);
        }
        TextView tvTermMainInfo = view.findViewById(R.id.campaign_agreement_main_info);
        tvTermMainInfo.setText(this.mainInfoData.agreementInfo.textForSeller);
    }

    /**
     * The routing here differs from onClick. There is no commission-select step, so CampaignConstants.isRdhBizType goes
     * straight to the draft page, and every type other than CampaignConstants.isRdhBizType and CampaignConstants.isVoucherBizType goes to product selection.
     */
    private void onAgreeTerms(View v) {
        UTTrackUtil.commitClickEvent("Page_Campaign", "agreeTerms");
        // mainInfoData is non-null here because the dialog can only be opened after onClick's null
        // check; free shipping is still tested before any bizType.
        if (mainInfoData.isFreeShipping) {
            // this is free ship campaign
            Dragon.navigation(getApplicationContext(), NavUri.get()
                    .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_page"))
                    .thenExtra()
                    .putSerializable(CampaignConstants.KEY_MAIN_INFO,mainInfoData)
                    .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                    .putInt(CampaignConstants.KEY_BIZ_TYPE,bizType)
                    .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, true)
                    .start();
            finish();
        } else if (CampaignConstants.isRdhBizType(bizType)) {
            navigateToDraft();
        } else if (CampaignConstants.isVoucherBizType(bizType)) {
            navigateToAddVoucher();
        } else {
            navigateToSelectProduct();
        }
    }
}
