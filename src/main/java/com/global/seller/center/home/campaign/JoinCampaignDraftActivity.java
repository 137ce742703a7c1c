/*
 * Shows one campaign's products as a paged list and lets the seller submit them or open a screen
 * to add more. onCreate must run initView before initData, because initData configures views that
 * initView looks up. Every list load goes through refreshData, which picks SelectProductModel or
 * CampaignDraftModel by bizType. Each reply comes back through searchProducts, which fills the
 * list and total and moves currentPage forward. The submit click calls draftModel, whose reply
 * arrives in submitPending, which opens the submit result page and closes this screen.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.home.campaign.model.CampaignDraftModel;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.home.campaign.util.HideKeyboardEvent;
import com.global.seller.center.home.campaign.widget.CampaignDetailHeaderView;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.nav.NavConfig;
import com.microsoft.clarity.tracking.Tracker;
import com.microsoft.clarity.util.ToastUtil;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

public class JoinCampaignDraftActivity extends AbsBaseActivity implements SelectProductModel.SelectProductModelListener, CoPullToRefreshView.OnRefreshListener, CampaignDraftModel.SubmitToPendingListener {

    public SelectProductModel selectProductModel;

    public CampaignDraftModel draftModel;

    public TextView submitButton;

    public TextView totalText;

    public TextView addMoreButton;

    public String campaignId;

    /**
     * Chooses the RDH, draft or pending flow everywhere in this class, and defaults to 0 when the
     * intent carries no value.
     */
    public int bizType = 0;

    public CampaignDetailHeaderView headerView;

    public CampaignMainInfoData mainInfo;

    /**
     * One-based page for the next request: refreshData(false) resets it to 1, and searchProducts
     * sets it to the returned page plus one.
     */
    public int currentPage = 1;

    public int pageSize = 20;

    public SelectProductView selectProductView;

    /**
     * Read from the intent and only used in the tracking parameters.
     */
    public boolean isNewJoinFlow;

    /**
     * Hidden for RDH biz types by hideSelectionLayoutIfAccepting.
     */
    public ViewGroup selectionLayout;


    /**
     * Does nothing when the intent carried no main info, so the header keeps its layout defaults.
     */
    public final void updateHeader() {
        if (mainInfo == null) {
            return;
        }
        headerView.setData(mainInfo);
        headerView.setBizType(bizType);
    }

    public final void hideSelectionLayoutIfAccepting() {
        if (CampaignConstants.isRdhBizType(bizType)) {
            selectionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every intent extra and then triggers the first page load; onResume runs right after
     * onCreate and also calls refreshData(false).
     */
    public final void initData() {
        draftModel = new CampaignDraftModel();
        selectProductModel = new SelectProductModel();
        campaignId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        mainInfo = (CampaignMainInfoData) getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        isNewJoinFlow = getIntent().getBooleanExtra(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);
        selectProductView.setBizType(bizType);
        updateHeader();
        hideSelectionLayoutIfAccepting();
        refreshData(false);

        // RDH flows relabel the submit button as accept-and-join and show selected lines; other
        // flows turn the per-item action controls back on, undoing setActionVisible(false) from
        // initView.
        if (CampaignConstants.isRdhBizType(bizType)) {
            submitButton.setText(getString(R.string.new_campaign_accept_and_join));
            selectProductView.setSelectedLineVisible(true);
        } else {
            selectProductView.setActionVisible(true);
            selectProductView.setActionImgVisible(true);
        }
    }

    public final void initView() {
        selectProductView = findViewById(R.id.join_campaign_draft_select_product_view);
        selectProductView.setType(3);
        submitButton = findViewById(R.id.join_campaign_draft_submit_bt);
        addMoreButton = findViewById(R.id.join_campaign_draft_add_more);
        totalText = findViewById(R.id.join_campaign_draft_select_all_num_text);
        // The total reads 0 until the first successful searchProducts reply replaces it with
        // totalCount.
        totalText.setText(String.format(getString(R.string.new_campaign_join_campaign_draft_total), 0));
        submitButton.setOnClickListener(view -> {
            Tracker.trackEvent("Page_campaignEditProduct", "clickSubmit");

            // The hide-keyboard event is raised before validation, so it happens even when the
            // click is then rejected.
            EventBus.f().q(new HideKeyboardEvent());

            if (TextUtils.isEmpty(campaignId)) {
                ToastUtil.showToast(JoinCampaignDraftActivity.this, "key param is empty");
                return;
            }
            // Draft and pending submit the whole draft by campaign id, while RDH sends only the
            // ids of the currently selected rows; any other bizType makes the click a no-op after
            // tracking.
            if (CampaignConstants.isDraftBizType(bizType)
                    || CampaignConstants.isPendingBizType(bizType)) {
                draftModel.submitToPending(campaignId, this);
            } else if (CampaignConstants.isRdhBizType(bizType)) {
                draftModel.acceptJoinRDH(campaignId, getSelectedItemIds(), this);
            }
        });
        selectProductView.setRefreshListener(this);
        headerView = findViewById(R.id.campaign_detail_header);
        // Deleting a row reloads from page 1 so the total and paging match the server again.
        selectProductView.setDeleteProductItemListener(this::onDeleteProductItem);

        selectProductView.setActionVisible(false);

        addMoreButton.setOnClickListener(this::onAddMoreClick);
        selectionLayout = findViewById(R.id.join_campaign_selection_layout);
    }

    public final void navigateToAddMore() {
        Tracker.trackEvent("Page_campaignEditProduct", "clickAddMore");
        // Passes mainInfo, campaignId and bizType on, plus VALUE_SOURCE under KEY_SOURCE;
        // returning here fires onResume, which reloads page 1.
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(NavConfig.getScheme()).host(NavConfig.getHost()).path("/campaign/campaign_select_product"))
                .thenExtra().putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo).putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId)
                .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putString(CampaignConstants.KEY_SOURCE, CampaignConstants.VALUE_SOURCE)
                .start();
    }

    /**
     * Values are turned into strings by concatenation, so bizType 2 becomes "2" and the flag
     * becomes "true" or "false"; hasCommissionDiscount is only added when mainInfo exists.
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

    /**
     * Takes the selection from the view and lets draftModel map the product rows to their ids.
     */
    public final List<Long> getSelectedItemIds() {
        List<ProductItemData> selectProducts = selectProductView.obtainSelectedItems();
        return draftModel.obtainSelectItemIDs(selectProducts);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_join_campaign_draft);
        initView();
        initData();
        // Placed after initData because campaignId is only read there.
        selectProductView.setSceneId(campaignId);
        registerKeyboardListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData(false);
    }

    // more: load the next page instead of reloading from the first one
    public final void refreshData(boolean more) {
        // With more=true the page is not reset, because searchProducts already advanced it; after
        // a reply for page 1, currentPage is 2, so a pull-up asks for page 2.
        if (!more) {
            currentPage = 1;
        }
        if (CampaignConstants.isRdhBizType(bizType)) {
            // RDH lists come from the select-product model, while draft and every other biz type
            // use the same draft request with the same arguments.
            selectProductModel.obtainRDHProducts(campaignId, "101", currentPage,
                    pageSize, this, more);
        } else if (CampaignConstants.isDraftBizType(bizType))
            draftModel.obtainDraftProducts(campaignId, currentPage,
                    pageSize, this, more);
        else {
            draftModel.obtainDraftProducts(campaignId, currentPage,
                    pageSize, this, more);
        }
    }

    @Override
    public void searchProducts(boolean isSuccess, SelectProductData selectProductData, String errorMsg, boolean offered) {
        // Stops the refresh indicator before checking the result, so it stops on failure too.
        selectProductView.setCompleteRefresh("");
        if (isSuccess && selectProductData != null) {
            // RDH rows are marked through markInvitedProducts with false before they are shown.
            if (CampaignConstants.isRdhBizType(bizType)) {
                CampaignConstants.markInvitedProducts(selectProductData.listData, false);
            }
            totalText.setText(String.format(getString(R.string.new_campaign_join_campaign_draft_total), selectProductData.totalCount));
            selectProductView.setData(selectProductData.listData, offered);
            // An empty page leaves currentPage alone, so the next pull-up asks for the same page
            // again.
            if (selectProductData.listData != null && !selectProductData.listData.isEmpty()) {
                currentPage = selectProductData.currentPage + 1;
            }
        } else {
            // A failure or null data only shows errorMsg, and the rows already shown stay.
            ToastUtil.showToast(this, errorMsg);
        }
    }

    @Override
    public void submitPending(boolean success, String errorMsg) {
        if (success) {
            // Opens the submit result page with the same campaign extras, records the success, and
            // closes this screen so Back does not return to the submitted draft.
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

    private void onDeleteProductItem(ProductItemData itemData) {
        refreshData(false);
    }

    private void onAddMoreClick(View v) {
        navigateToAddMore();
    }

    public final void registerKeyboardListener() {
        // The callback only forwards the visibility flag to the static handler below.
        KeyboardVisibilityEvent.f(this, isOpen -> onKeyboardVisibilityChanged(isOpen));
    }

    /**
     * Only a closing keyboard raises HideKeyboardEvent; opening it does nothing.
     */
    public static void onKeyboardVisibilityChanged(boolean isOpen) {
        if (!isOpen) {
            EventBus.f().q(new HideKeyboardEvent());
        }
    }


    @Override
    public String getUTPageName() {
        return "Page_campaignEditProduct";
    }

    @Override
    public void onPullDown() {
        refreshData(false);
    }

    @Override
    public void onPullUp() {
        // Pull-up keeps the current page counter, so the next page is requested instead of page 1.
        refreshData(true);
    }
}
