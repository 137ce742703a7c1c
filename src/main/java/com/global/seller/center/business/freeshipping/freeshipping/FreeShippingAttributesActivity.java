/*
 * Edits one attribute of a free-shipping promotion, chosen by the intent's "type": 1 works on the
 * promotion period, 2 on the product range and 3 on the region range, as validateInput and
 * applyAttribute show. initData reads the existing promotion from "data_current" and builds a list
 * of options, possibly with one preselected. Each selection runs selectItem, which shows or clears
 * the detail panel and writes the choice into requestData. The done action validates requestData
 * and returns it with the type as the result. For type 2 the panel launches a product picker,
 * whose answer arrives in onActivityResult and updates the sku list and the count hint.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.adapter.FreeShippingAttributeAdapter;
import com.global.seller.center.business.freeshipping.dto.FreeShippingAttributeDto;
import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingModel;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingConfigData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.business.freeshipping.freeshipping.widget.RegionSelectListView;
import com.global.seller.center.business.freeshipping.freeshipping.widget.TimeChooseView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.fa.d;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class FreeShippingAttributesActivity extends AbsBaseActivity implements FreeShippingAttributeAdapter.OnSelectItemListener {

    public LazadaTitleBar titleBar;
    public RecyclerView attributeList;
    public FrameLayout specificLayout;
    public FreeShippingAttributeAdapter attributeAdapter;
    public View currentView;
    /**
     * Collects the edits and is the object returned by the done action; it starts empty except for
     * the promotion id.
     */
    public FreeShippingDetailRequestData requestData;
    /**
     * Read from the intent with default 0, which matches no case in validateInput, so the done
     * action then never finishes.
     */
    public int type;
    /**
     * The promotion being edited, or null when the intent carries none; it seeds the defaults and
     * the preselected option.
     */
    public FreeShippingDetailResponse detailResponse;
    public FreeShippingModel model;

    @Override
    public void selectItem(int position, FreeShippingAttributeDto freeShippingAttributeDto) {
        // In the two-option lists the second item is the specific choice; for type 3
        // createSpecificView returns null, so picking the region item leaves the panel empty.
        if (attributeAdapter.isLastItem(position)) {
            showSpecificView();
        } else if (specificLayout.getChildCount() > 0) {
            specificLayout.removeAllViews();
        }
        // Runs for every selection, after the panel is rebuilt, so for type 2 the sku ids seeded
        // by the panel are already in requestData when rangeType is set.
        applyAttribute(position, freeShippingAttributeDto);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(FreeShippingResources.LayoutRes2.activity_change_attributes);
        initView();
        initData();
    }

    public final void initView() {
        titleBar = findViewById(FreeShippingResources.IdRes2.freeshipping_attribute_title);
        attributeList = findViewById(FreeShippingResources.IdRes2.freeshipping_attribute_list);
        specificLayout = findViewById(FreeShippingResources.IdRes2.freeshipping_attribute_specific_layout);
        attributeList.setLayoutManager(new LinearLayoutManager(this));
        attributeAdapter = new FreeShippingAttributeAdapter(this);
        attributeList.setAdapter(attributeAdapter);
        attributeAdapter.setOnSelectItemListener(this);

        // The done action leaves the screen only when validateInput passes; otherwise
        // validateInput has already shown a toast, except for an unknown type, which fails
        // silently.
        com.microsoft.clarity.yd0.a doneAction = new com.microsoft.clarity.yd0.TextAction(getString(FreeShippingResources.StringRes2.freeshipping_condition_edit_done));
        doneAction.setOnClickListener((view) -> {
            if (!validateInput()) {
                return;
            }
            Intent intent = new Intent();
            // The result code set below is the same one onActivityResult accepts from the product
            // picker.
            intent.putExtra("data_callback", requestData);
            intent.putExtra("type", type);
            setResult(d.b, intent);
            finish();
        });
        titleBar.addRightAction(doneAction);
    }

    public final boolean validateInput() {
        // Each type passes at once when its broad option is chosen (long term, entire shop, all
        // regions). Otherwise it needs the specific data: both times, at least one sku, or at
        // least one region. Missing data shows a toast and returns false.
        switch (type) {
            case 1:
                if (requestData.isLongTermFreeShipping()) {
                    return true;
                }
                if (TextUtils.isEmpty(requestData.startTime) || TextUtils.isEmpty(requestData.endTime)) {
                    ToastHelper.showToast(this, getString(FreeShippingResources.StringRes2.freeshipping_tip_complete_time_range));
                    return false;
                }
                return true;
            case 2:
                if (requestData.isSelectRangeEntireShop()) {
                    return true;
                }
                if (requestData.skuIds == null || requestData.skuIds.isEmpty()) {
                    ToastHelper.showToast(this, getString(FreeShippingResources.StringRes2.freeshipping_tip_complete_sku_range));
                    return false;
                }
                return true;
            case 3:
                if (requestData.isRegionAll()) {
                    return true;
                }
                if (requestData.regions == null || requestData.regions.isEmpty()) {
                    ToastHelper.showToast(this, getString(FreeShippingResources.StringRes2.freeshipping_tip_complete_region_range));
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    public final void initData() {
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        // Only the promotion id is carried over from the existing promotion; the other fields stay
        // at their defaults until applyAttribute or a detail panel sets them.
        requestData = new FreeShippingDetailRequestData();
        type = getIntent().getIntExtra("type", 0);
        detailResponse = (FreeShippingDetailResponse) getIntent().getSerializableExtra("data_current");
        model = new FreeShippingModel();
        if (detailResponse != null) {
            requestData.promotionId = detailResponse.promotionId;
        }
        // Built after detailResponse is read, because the preselected option depends on it.
        List<FreeShippingAttributeDto> dataSource = buildAttributes(type);
        attributeAdapter.setData(dataSource);
    }

    public final void showSpecificView() {
        // The panel holds at most one view, and the previous one is dropped before a new one is
        // built.
        if (specificLayout.getChildCount() > 0) {
            specificLayout.removeAllViews();
        }
        currentView = createSpecificView();
        if (currentView == null) {
            return;
        }
        specificLayout.addView(currentView);
        if (currentView instanceof RegionSelectListView) {
            RegionSelectListView regionView = (RegionSelectListView) currentView;
            // An existing region list is shown as is; its selected codes are copied into
            // requestData, and the full list is kept as originalRegions.
            if (detailResponse != null && detailResponse.regions != null && !detailResponse.regions.isEmpty()) {
                regionView.setData(detailResponse.regions);
                requestData.regions = detailResponse.obtainSelectedRegionCodes();
                requestData.originalRegions = detailResponse.regions;
            } else {
                // Without existing regions, a non-null config returned here fills the view at
                // once, and the lambda forwards its arguments to onRegionsLoaded.
                FreeShippingConfigData config = com.microsoft.clarity.fa.c.c().f((b, configData, s) -> {
                    onRegionsLoaded(regionView, b, configData, s);
                });
                if (config != null) {
                    regionView.setData(config.regions);
                    requestData.originalRegions = config.regions;
                }
            }
            // Each change reported by the region view replaces requestData.regions as a whole.
            regionView.setSelectListener((list) -> {
                this.setRegions(list);
            });
        }
    }

    /**
     * On success a non-null config replaces the view's data and originalRegions, while a null
     * config is ignored; on failure the string argument is shown as a toast.
     */
    private void onRegionsLoaded(RegionSelectListView regionView, boolean success, FreeShippingConfigData configData, String s) {
        if (success) {
            if (configData != null) {
                regionView.setData(configData.regions);
                requestData.originalRegions = configData.regions;
            }
        } else {
            ToastHelper.showToast(this, s);
        }
    }

    private void setRegions(List<String> regions) {
        requestData.regions = regions;
    }

    public final void applyAttribute(int position, FreeShippingAttributeDto freeShippingAttributeDto) {
        switch (type) {
            case 1:
                // the first item means no time limit
                requestData.longTerm = position == 0 ? 1 : 0;
                // The existing promotion's times are copied for either choice, so picking no limit
                // still leaves the old start and end in requestData.
                if (detailResponse != null) {
                    requestData.startTime = detailResponse.startTime;
                    requestData.endTime = detailResponse.endTime;
                }
                break;
            case 2:
                // The item position is used as the range type: item 0 applies to the entire shop
                // and item 1 to specific products, in the order buildAttributes adds them.
                requestData.rangeType = position;
                break;
            case 3:
                // With the single region item built for this type, picking it stores 0.
                requestData.regionType = position;
                break;
        }
    }

    public final List<FreeShippingAttributeDto> buildAttributes(int type) {
        // Item order fixes the positions that applyAttribute reads. With no promotion given, the
        // first option is preselected; otherwise the one matching the promotion is. A type
        // matching no branch yields an empty list.
        List<FreeShippingAttributeDto> data = new ArrayList<>();
        if (d.b(type)) {
            FreeShippingAttributeDto noLimit = new FreeShippingAttributeDto();
            noLimit.attributeItemTitle = getString(FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_period_no_time);
            FreeShippingAttributeDto specific = new FreeShippingAttributeDto();
            specific.attributeItemTitle = getString(FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_period_specific);
            data.add(noLimit);
            data.add(specific);
            if (detailResponse == null) {
                noLimit.selected = true;
            } else {
                if (detailResponse.longTerm) {
                    noLimit.selected = true;
                } else {
                    specific.selected = true;
                }
            }
        } else if (d.a(type)) {
            FreeShippingAttributeDto applyToAll = new FreeShippingAttributeDto();
            applyToAll.attributeItemTitle = getString(FreeShippingResources.StringRes2.freeshipping_edit_item_apply_to_entire_shop);
            FreeShippingAttributeDto retailApplyTo = new FreeShippingAttributeDto();
            retailApplyTo.attributeItemTitle = getString(FreeShippingResources.StringRes2.freeshipping_edit_item_apply_to_specific_products);
            data.add(applyToAll);
            data.add(retailApplyTo);
            if (detailResponse == null) {
                applyToAll.selected = true;
            } else {
                if (detailResponse.isSelectRangeEntireShop()) {
                    applyToAll.selected = true;
                } else {
                    retailApplyTo.selected = true;
                }
            }
        } else if (d.d(type)) {
            FreeShippingAttributeDto all = new FreeShippingAttributeDto();
            all.attributeItemTitle = getString(FreeShippingResources.StringRes2.freeshipping_edit_item_region_all);
            data.add(all);
            all.selected = true;
        }
        return data;
    }

    public View createSpecificView() {
        View view = null;
        switch (type) {
            case 3:
                // No detail panel is built for regions, so selecting the region item only clears
                // the panel.
                return null;
            case 1:
                TimeChooseView timeChooseView = new TimeChooseView(this);
                timeChooseView.setCurrentData(detailResponse);
                timeChooseView.setCallbackData(requestData);
                return timeChooseView;
            case 2:
                view = LayoutInflater.from(this).inflate(FreeShippingResources.LayoutRes2.view_edit_select_product, null);
                TextView selectHint = view.findViewById(FreeShippingResources.IdRes2.select_product_hint);
                int size = 0;
                // Existing skus count only when the promotion is limited to specific products.
                // Their ids also seed requestData, so a non-empty list passes validation without
                // reopening the picker. Example: a promotion with 5 skus formats the hint with 5,
                // and an entire-shop promotion formats it with 0.
                if (detailResponse != null && !detailResponse.isSelectRangeEntireShop() && detailResponse.skuIds != null) {
                    size = detailResponse.skuIds.size();
                    requestData.skuIds = detailResponse.skuIds;
                }
                selectHint.setText(String.format(getString(FreeShippingResources.StringRes2.freeshipping_apply_to_select_product), size));
                // Opens the product picker with the model class name, the current promotion (whose
                // skus reflect any earlier pick) and the select line hidden; the request code is
                // checked in onActivityResult.
                view.findViewById(FreeShippingResources.IdRes2.select_product_edit).setOnClickListener((v) -> {
                    // 指定商品
                    Dragon.navigation(FreeShippingAttributesActivity.this, NavUri.get().scheme(AppUriConfig.getScheme())
                            .host(AppUriConfig.getHost())
                            .path("/freeshipping/select_product")).thenExtra()
                            .putString("data_model", "com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingSelectProductModel") // commonSelectProductModel 名字
                            .putSerializable("data_current", detailResponse)
                            .putBoolean("hide_select_line", true)
                            .startForResult(d.a_4);
                });
                return view;
            default:
                return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the product picker's answer with the matching result code, and only when
        // type passes the same check that buildAttributes uses for its product options.
        if (requestCode == d.a_4 &&
                resultCode == d.b && d.a(type)) {
            if (data != null && data.getSerializableExtra("apply_to_data") != null) {
                try {
                    // The cast checks only that the extra is a List; a non-list value throws and
                    // is caught below, leaving requestData unchanged.
                    List<String> skuIds = (List<String>) data.getSerializableExtra("apply_to_data");
                    if (skuIds == null) {
                        return;
                    }

                    requestData.skuIds = skuIds;
                    // The response keeps the picked skus for the next picker launch. With no
                    // existing promotion, a stub response is created for this.
                    if (detailResponse == null) {
                        detailResponse = new FreeShippingDetailResponse();
                    }
                    detailResponse.skuIds = skuIds;
                    // With no panel on screen, the new ids are stored but no hint is updated.
                    if (currentView == null) {
                        return;
                    }

                    TextView tv = currentView.findViewById(FreeShippingResources.IdRes2.select_product_hint);
                    // The count comes from requestData, so it shows 0 when requestData reports the
                    // entire shop as the range.
                    tv.setText(String.format(FreeShippingAttributesActivity.this.getString(FreeShippingResources.StringRes2.freeshipping_apply_to_select_product),
                            requestData != null && !requestData.isSelectRangeEntireShop() && requestData.skuIds != null ? requestData.skuIds.size() : 0));

                } catch (Exception e) {
                    Log.d("Attribute", "onActivityResult: " + e.getMessage());
                }

            }
        }
    }
}
