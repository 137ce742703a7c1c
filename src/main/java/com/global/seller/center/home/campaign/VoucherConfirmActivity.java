/*
 * Shows a voucher's details, read from intent extras, as a confirmation page and submits the
 * voucher as pending. onCreate looks up the views in initView and then runs initData, which reads
 * the extras, binds the header and inflates one row per known info key. The submit click calls
 * voucherModel.pendingVoucher, and the result comes back through saveVoucher. On success it
 * records an event, opens the voucher submit detail page, sets RESULT_SUBMITTED for the caller and
 * finishes.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.home.campaign.dto.VoucherSaveResponse;
import com.global.seller.center.home.campaign.model.CampaignVoucherModel;
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.nav.NavConfig;
import com.microsoft.clarity.tracking.Tracker;
import com.microsoft.clarity.util.DensityUtil;
import com.microsoft.clarity.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherConfirmActivity extends AbsBaseActivity implements View.OnClickListener, CampaignVoucherModel.VoucherSaveListener {

    /**
     * A copy of the info map from the intent, filled in initData.
     */
    public HashMap<String, String> voucherInfoMap;

    public LinearLayout infoLayout;

    /**
     * Fixed display order for the info rows; filled by initInfoKeys.
     */
    public List<String> infoKeys = new ArrayList<>();

    public CampaignVoucherModel voucherModel;

    public TextView submitButton;

    public VoucherItemDto voucherItem;

    public CampaignVoucherHeadView headView;

    /**
     * Voucher status from the intent, or -1 when missing; only passed to the header.
     */
    public int status;

    public String voucherNo;

    public int bizType;

    public String campaignId;

    public CampaignMainInfoData mainInfo;

    public boolean isNewJoinFlow;

    /**
     * Does nothing when no main info was passed, so voucherItem and status are not shown on the
     * header either.
     */
    public final void bindHeader() {
        if (mainInfo == null) {
            return;
        }
        headView.setData(mainInfo);
        headView.setIsCover(false, voucherItem);
        headView.setStatus(status);
    }

    /**
     * Appends all nine keys on every call, so it must run only once; renderVoucherInfo is its only
     * caller, and it runs once from initData.
     */
    public final void initInfoKeys() {
        infoKeys.add(CampaignConstants.INFO_KEY_1);
        infoKeys.add(CampaignConstants.INFO_KEY_2);
        infoKeys.add(CampaignConstants.INFO_KEY_3);
        infoKeys.add(CampaignConstants.INFO_KEY_4);
        infoKeys.add(CampaignConstants.INFO_KEY_5);
        infoKeys.add(CampaignConstants.INFO_KEY_6);
        infoKeys.add(CampaignConstants.INFO_KEY_7);
        infoKeys.add(CampaignConstants.INFO_KEY_8);
        infoKeys.add(CampaignConstants.INFO_KEY_9);
    }

    /**
     * Rows follow the order of infoKeys, not the map's order: a map holding INFO_KEY_2 and
     * INFO_KEY_1 shows key 1 first. Keys absent from the map are skipped, and map keys not in the
     * list are never shown.
     */
    public final void renderVoucherInfo(HashMap<String, String> map) {
        initInfoKeys();
        for (int i = 0; i < infoKeys.size(); i++) {
            if (map.containsKey(infoKeys.get(i))) {
                // Inflated without a parent, so the layout params are built here and passed to
                // addView.
                View view = LayoutInflater.from(VoucherConfirmActivity.this).inflate(R.layout.item_voucher_confirm_info, null);
                String value = map.get(infoKeys.get(i));
                TextView title = view.findViewById(R.id.item_voucher_info_title);
                TextView content = view.findViewById(R.id.item_voucher_info_value);
                title.setText(infoKeys.get(i) + " : ");
                content.setText(value);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Adds 10dp between rows, converted to pixels for this screen.
                params.bottomMargin = DensityUtil.dp2px(VoucherConfirmActivity.this, 10);
                infoLayout.addView(view, params);
            }
        }
    }

    public final void initData() {
        voucherModel = new CampaignVoucherModel();
        voucherInfoMap = new HashMap<>();
        // Unchecked cast, so the extra must have been put in as a HashMap of strings.
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra(CampaignConstants.KEY_VOUCHER_INFO_MAP);
        voucherItem = (VoucherItemDto) getIntent().getSerializableExtra(CampaignConstants.KEY_VOUCHER_ITEM);
        status = getIntent().getIntExtra(CampaignConstants.KEY_STATUS, -1);
        campaignId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        voucherNo = getIntent().getStringExtra(CampaignConstants.KEY_VOUCHER_NO);
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        mainInfo = (CampaignMainInfoData) getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        isNewJoinFlow = getIntent().getBooleanExtra(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);
        // The header is bound before the null check, so it shows even when no info map was passed.
        bindHeader();
        if (map == null) {
            return;
        }
        voucherInfoMap.putAll(map);
        renderVoucherInfo(map);
    }

    public final void initView() {
        headView = findViewById(R.id.campaign_voucher_head);
        infoLayout = findViewById(R.id.campaign_voucher_info_layout);
        submitButton = findViewById(R.id.add_voucher_submit_bt);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (submitButton == v) {
            // Only campaignId and voucherNo are sent; the info rows are for display only.
            voucherModel.pendingVoucher(campaignId, voucherNo, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_confirm_voucher);
        initView();
        initData();
    }

    public void navigateToSubmitDetail() {
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(NavConfig.getScheme()).host(NavConfig.getHost()).path("/campaign/voucher_detail_submit"))
                .thenExtra().putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo).putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .start();
        // Tells the screen that opened this one that the voucher was submitted.
        setResult(CampaignConstants.RESULT_SUBMITTED);
        finish();
    }


    @Override
    public void saveVoucher(boolean isSuccess, VoucherSaveResponse data, String errorMsg, boolean isDraft, boolean completeMode) {
        // The response data, isDraft and completeMode are not used; only success or failure
        // decides the outcome.
        if (isSuccess) {
            Tracker.trackEventWithParams("Page_Campaign", "campaignVoucherSubmited", buildTrackingParams());
            navigateToSubmitDetail();
        } else {
            ToastUtil.showToast(this, errorMsg);
        }
    }

    /**
     * Builds the same parameters as the other campaign screens, with hasCommissionDiscount added
     * only when mainInfo exists.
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
