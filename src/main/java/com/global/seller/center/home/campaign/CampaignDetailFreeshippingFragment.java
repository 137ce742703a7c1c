/*
 * Shows the free-shipping part of a campaign detail page and lets the user submit a total budget.
 * onCreateView runs initView before initData, and bindFreeShippingInfo writes into views that
 * initView has looked up. Confirmed data from CampaignConfirmDataModel selects the chosen regions
 * and fills the read-only budget display through showConfirmData. Budget edits are submitted on
 * IME done, on focus loss or when the keyboard hides, and a successful update queries the
 * confirmed data again. getBudgetText, isBudgetValid and getRegionCodes expose the current input
 * to callers.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.adapter.CampaignRegionAdapter;
import com.global.seller.center.home.campaign.dto.CampaignConfirmData;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.model.CampaignConfirmDataModel;
import com.microsoft.clarity.eg.CampaignHelper;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Free-shipping tab of a campaign detail page. Layout and budget behaviour depend on whether
 * campaignType equals CampaignConstants.SOURCE_DETAIL_SUBMIT, CampaignConstants.SOURCE_JOIN_PAGE or another value.
 */
public class CampaignDetailFreeshippingFragment extends AbsCampaignContentFragment implements CampaignConfirmDataModel.ConfirmDataCallback, CampaignConfirmDataModel.UpdateBudgetListener {

    /**
     * Read from the fragment arguments; when it is null, initData stops before any binding or
     * model creation.
     */
    public CampaignMainInfoData mainInfo;
    public String campaignId;
    public String campaignType;
    /**
     * Created in initData only after mainInfo is found, and then shared by the editor, focus and
     * update callbacks.
     */
    public CampaignConfirmDataModel confirmDataModel;

    public TextView titleView;
    public TextView contentView;

    public TextView deliveryView;
    public LinearLayout deliveryLayout;

    public ViewGroup budgetLayout;
    public TextView budgetTitle;
    public TextView budgetDescribe;
    public ViewGroup budgetInputLayout;
    public EditText budgetInput;
    public TextView totalBudgetInputUnit;
    public TextView budgetInputTip;
    public ViewGroup budgetDisplayLayout;
    public TextView totalBudgetHint;
    public TextView totalBudgetValue;
    public TextView budgetEdit;
    public TextView remainBudgetHint;
    public TextView remainBudgetValue;

    public TextView regionsTitle;
    public RecyclerView regionsList;
    public CampaignRegionAdapter regionAdapter;
    /**
     * Set when the budget input gains focus so that a keyboard-hide event can clear focus from it.
     */
    public EditText focusedEdit;

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the event unconsumed so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(TextUtils.equals(campaignType, CampaignConstants.SOURCE_JOIN_PAGE)) {
                return false;
            }
            // A focused input submits through its focus listener when the focus clears, and
            // only once; an input without focus submits here.
            if (budgetInput.hasFocus()) {
                budgetInput.clearFocus();
            } else {
                // The outcome arrives in this fragment's updateBudget(boolean, String).
                confirmDataModel.updateBudget(budgetInput.getText().toString(), campaignId, this);
            }
        }
        return false;
    }

    public String getBudgetText() {
        return budgetInput.getText().toString();
    }

    /**
     * Returns true only for a non-empty, numeric budget of at least minValue when the budget is
     * supported. With minValue "100", "50" is false and "100" is true; "abc" is false.
     */
    public boolean isBudgetValid() {
        String budget = budgetInput.getText().toString();
        if (TextUtils.isEmpty(budget)) {
            return false;
        }
        if (!isBudgetSupported()) {
            return false;
        }
        // isBudgetSupported has just confirmed freeShippingInfo and budgetInfo are non-null, so
        // this chain cannot fail on them.
        String minSpend = this.mainInfo.freeShippingInfo.budgetInfo.minValue;
        try {
            double spend = Double.parseDouble(budget);
            double min = 0;
            try {
                // A null or non-numeric minValue throws here and leaves min at 0, so any number of
                // at least 0 passes.
                min = Double.parseDouble(minSpend);
            } catch (Exception e) {
            }
            if (spend < min) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Joins the codes of the chosen regions with commas, for example "A" and "B" give "A,B";
     * without an adapter it returns "".
     */
    public String getRegionCodes() {
        if (regionAdapter == null) {
            return "";
        }
        List<CampaignMainInfoData.CampaignRegionItem> regions = regionAdapter.getChosenRegions();
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < regions.size(); i++) {
            CampaignMainInfoData.CampaignRegionItem item = regions.get(i);
            if (item == null) {
                continue;
            }
            codes.append(item.code);
            if (i < regions.size() - 1) {
                codes.append(",");
            }
        }
        return codes.toString();
    }

    /**
     * Requires mainInfo to be non-null. Returns false when any link up to isSupport is null.
     */
    public boolean isBudgetSupported() {
        if (this.mainInfo.freeShippingInfo != null && this.mainInfo.freeShippingInfo.budgetInfo != null && this.mainInfo.freeShippingInfo.budgetInfo.isSupport != null) {
            return this.mainInfo.freeShippingInfo.budgetInfo.isSupport;
        }
        return false;
    }

    @Override
    public CharSequence getTabTitle() {
        // Returns an empty title while the fragment has no context, because getString needs one.
        if (getContext() == null) {
            return "";
        }
        return getString(HomeResources.StringRes2.advisor_top_bar_free_shipping);
    }

    public void initData() {
        if (getArguments() == null) {
            return;
        }
        mainInfo = (CampaignMainInfoData) getArguments().getSerializable(CampaignConstants.KEY_MAIN_INFO);
        campaignType = getArguments().getString(CampaignConstants.KEY_SOURCE);
        campaignId = getArguments().getString(CampaignConstants.KEY_CAMPAIGN_ID);
        if (mainInfo == null) {
            return;
        }
        bindFreeShippingInfo();
        confirmDataModel = new CampaignConfirmDataModel();
        // Regions count as mandatory only when every link down to isMandatory is present; any null
        // link means false.
        boolean mandatory =
                this.mainInfo.freeShippingInfo != null
                        && this.mainInfo.freeShippingInfo.regionInfo != null
                        && this.mainInfo.freeShippingInfo.regionInfo.isMandatory;
        // Confirmed data is only fetched for the CampaignConstants.SOURCE_DETAIL_SUBMIT campaign type.
        if (TextUtils.equals(campaignType, CampaignConstants.SOURCE_DETAIL_SUBMIT)) {
            confirmDataModel.queryConfirmData(campaignId, mandatory, this);
        }
    }

    public final void initView(View root) {
        titleView = root.findViewById(HomeResources.Id.campaign_freeshipping_title);
        contentView = root.findViewById(HomeResources.Id.campaign_freeshipping_content);
        deliveryView = root.findViewById(HomeResources.Id.campaign_freeshipping_delivery);
        budgetLayout = root.findViewById(HomeResources.Id.campaign_freeshipping_budget_layout);
        budgetTitle = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_title);
        budgetDescribe = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_describe);
        budgetInputLayout = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_input_layout);
        budgetInput = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_input);
        budgetInputTip = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_input_tip);
        totalBudgetInputUnit = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_input_unit);
        budgetDisplayLayout = root.findViewById(HomeResources.Id.campaign_freeshipping_budget_display_layout);
        totalBudgetHint = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_hint);
        totalBudgetValue = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_value);
        budgetEdit = root.findViewById(HomeResources.Id.campaign_freeshipping_total_budget_edit);
        remainBudgetHint = root.findViewById(HomeResources.Id.campaign_freeshipping_remain_budget_hint);
        remainBudgetValue = root.findViewById(HomeResources.Id.campaign_freeshipping_remain_budget_value);
        regionsTitle = root.findViewById(HomeResources.Id.campaign_freeshipping_regions_title);
        regionsList = root.findViewById(HomeResources.Id.campaign_freeshipping_regions_list);
        deliveryLayout = root.findViewById(HomeResources.Id.campaign_freeshipping_delivery_layout);

        // Vertical scrolling is turned off, and nested scrolling below as well, so the list does
        // not scroll on its own inside the page.
        regionsList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        regionsList.setNestedScrollingEnabled(false);
        regionAdapter = new CampaignRegionAdapter();
        regionsList.setAdapter(regionAdapter);

        // The edit button only reveals the input; the display layout stays as it is until a
        // successful update hides the input again.
        budgetEdit.setOnClickListener(v -> budgetInputLayout.setVisibility(View.VISIBLE));
        budgetInput.setOnEditorActionListener(this::onEditorAction);
        // Losing focus submits the budget, except for the CampaignConstants.SOURCE_JOIN_PAGE type. Gaining focus records the
        // field so a hidden keyboard can clear its focus later.
        budgetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.equals(campaignType, CampaignConstants.SOURCE_JOIN_PAGE)) {
                        return;
                    }
                    confirmDataModel.updateBudget(budgetInput.getText().toString(), campaignId, CampaignDetailFreeshippingFragment.this);
                    return;
                }
                focusedEdit = budgetInput;
            }
        });
        observeKeyboard();
    }

    private void clearFocusIfHidden(boolean keyboardOpen) {
        // Clearing focus fires the budget input's focus listener, so hiding the keyboard submits
        // the budget unless the type is CampaignConstants.SOURCE_JOIN_PAGE.
        if (!keyboardOpen) {
            if (focusedEdit == null) {
                return;
            }
            focusedEdit.clearFocus();
        }
    }

    public final void observeKeyboard() {
        // The keyboard-open flag from the listener is passed to clearFocusIfHidden.
        KeyboardVisibilityEvent.f(getActivity(), keyboardOpen -> clearFocusIfHidden(keyboardOpen));
    }

    public final void bindFreeShippingInfo() {
        // Without freeShippingInfo every section keeps its layout defaults.
        if (mainInfo.freeShippingInfo == null) {
            return;
        }
        titleView.setText(mainInfo.freeShippingInfo.title);
        contentView.setText(mainInfo.freeShippingInfo.description);
        // For CampaignConstants.SOURCE_DETAIL_SUBMIT the title is hidden and the server description is replaced by a fixed string.
        if (TextUtils.equals(campaignType, CampaignConstants.SOURCE_DETAIL_SUBMIT)) {
            titleView.setVisibility(View.GONE);
            contentView.setText(HomeResources.StringRes2.new_campaign_freeshipping_agree_join);
        }

        if (mainInfo.freeShippingInfo.deliveryInfo != null) {
            addDeliveryItems(mainInfo.freeShippingInfo.deliveryInfo.deliveryList);
        }

        if (mainInfo.freeShippingInfo.budgetInfo != null) {
            if (!isBudgetSupported()) {
                budgetLayout.setVisibility(View.GONE);
            } else {
                budgetLayout.setVisibility(View.VISIBLE);
                budgetTitle.setText(mainInfo.freeShippingInfo.budgetInfo.title);
                budgetDescribe.setText(mainInfo.freeShippingInfo.budgetInfo.description);
                // Only CampaignConstants.SOURCE_JOIN_PAGE starts with the editable input. Every other type starts with the
                // read-only display.
                if (!CampaignConstants.SOURCE_JOIN_PAGE.equals(campaignType)) {
                    budgetInputLayout.setVisibility(View.GONE);
                    budgetDisplayLayout.setVisibility(View.VISIBLE);
                } else {
                    budgetInputLayout.setVisibility(View.VISIBLE);
                    budgetDisplayLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mainInfo.freeShippingInfo.budgetInfo.minValue)) {
                    // For example, minValue "100" gives the hint "≥100".
                    budgetInput.setHint("\u2265" + mainInfo.freeShippingInfo.budgetInfo.minValue);
                } else {
                    budgetInput.setHint("");
                }
                // The currency of mainInfo is shown as the unit next to the input.
                totalBudgetInputUnit.setText(mainInfo.currency);
            }
        }

        if (mainInfo.freeShippingInfo.regionInfo != null) {
            regionsTitle.setText(mainInfo.freeShippingInfo.regionInfo.title);
            // For CampaignConstants.SOURCE_DETAIL_SUBMIT, regions are made editable and locked before the data is set. For other
            // types, editability comes from isSupportEdit after setData.
            if (TextUtils.equals(campaignType, CampaignConstants.SOURCE_DETAIL_SUBMIT)) {
                regionAdapter.applyEditable(true);
                regionAdapter.lockRegions();
            }
            regionAdapter.setData(mainInfo.freeShippingInfo.regionInfo.regionList);
            if (!TextUtils.equals(campaignType, CampaignConstants.SOURCE_DETAIL_SUBMIT)) {
                regionAdapter.setEditable(mainInfo.freeShippingInfo.regionInfo.isSupportEdit);
            }
        }
    }

    @Override
    public void obtainConfirmData(boolean isSuccess, CampaignConfirmData data, String msg) {
        // On failure only a toast with msg is shown, and the views keep their current state.
        if (isSuccess && data != null) {
            showConfirmData(data);
        } else {
            ToastHelper.showToast(getContext(), msg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_detail_freeshipping, container, false);
        initView(root);
        initData();
        return root;
    }

    public final void showConfirmData(CampaignConfirmData data) {
        // For example, "A,B" splits into {"A","B"}, and those regions are selected in the adapter.
        if (!TextUtils.isEmpty(data.confirmedRegionCodes)) {
            String[] codes = data.confirmedRegionCodes.split(",");
            if (regionAdapter != null) {
                regionAdapter.selectByCodes(codes);
            }
        }
        if (isBudgetSupported()) {
            budgetLayout.setVisibility(View.VISIBLE);
            budgetDisplayLayout.setVisibility(View.VISIBLE);
            budgetEdit.setVisibility(View.VISIBLE);
            budgetInputLayout.setVisibility(View.GONE);
            // For example, currency "USD" and remainBudget 20 show "USD 20".
            remainBudgetValue.setText(mainInfo.currency + " " + data.remainBudget);
            totalBudgetValue.setText(mainInfo.currency + " " + data.budget);
        } else {
            budgetLayout.setVisibility(View.GONE);
        }
        // The edit button stays visible only when CampaignHelper.isInRegisterTime or CampaignHelper.isInEditableTime holds for mainInfo.
        if (!CampaignHelper.isInRegisterTime(mainInfo) && !CampaignHelper.isInEditableTime(mainInfo)) {
            budgetEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateBudget(boolean isSuccess, String msg) {
        if (isSuccess) {
            budgetInputLayout.setVisibility(View.GONE);
            budgetInputTip.setVisibility(View.GONE);
            boolean mandatory =
                    mainInfo.freeShippingInfo != null
                            && mainInfo.freeShippingInfo.regionInfo != null
                            && mainInfo.freeShippingInfo.regionInfo.isMandatory;
            confirmDataModel.queryConfirmData(campaignId, mandatory, this);
        } else {
            budgetInputTip.setVisibility(View.VISIBLE);
            budgetInputTip.setText(msg);
        }
    }

    @Override
    public void onBudgetChanged(String budget) {

    }

    /**
     * Adds one row per non-null item, each showing its label and value, to deliveryLayout; each
     * call appends to the rows already there.
     */
    public final void addDeliveryItems(List<CampaignMainInfoData.CampaignDeliveryItem> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CampaignMainInfoData.CampaignDeliveryItem item = list.get(i);
            if(item == null) {
                continue;
            }
            // Each row is inflated with no parent and then added to deliveryLayout.
            View view = LayoutInflater.from(getContext()).inflate(HomeResources.Layout2.item_freeshipping_delivery, null);
            TextView labelView = view.findViewById(HomeResources.Id.campaign_freeshipping_minimum_spend_tint);
            TextView valueView = view.findViewById(HomeResources.Id.campaign_freeshipping_minimum_spend_value);
            labelView.setText(item.label);
            valueView.setText(item.value);
            deliveryLayout.addView(view);
        }
    }

}
