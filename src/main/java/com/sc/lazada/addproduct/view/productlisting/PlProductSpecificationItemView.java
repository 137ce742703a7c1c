/*
 * Renders the category-property section of the listing form. setData stores a
 * ProductListingCategoryProperty and rebuilds two row lists, filled required members and filled
 * additional members, each with a filled/total counter, then switches the header between the add
 * and edit actions. Every rendered row's label and shown text go into displayDataCache, which
 * obtainDisplayData returns, while obtainSpecificDataValue builds a JSON object from each member's
 * value string. Add and edit taps both open SpecificationActivity with the current data. When the
 * data is flagged as cloned, a closable tip is laid over the item just below its header.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.i10.e;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.AddProductResources.IdRes2;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes2;
import com.sc.lazada.addproduct.AddProductResources.StringRes2;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.revamppage.SpecificationActivity;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品规格
 */
public class PlProductSpecificationItemView extends BasePlItemView {

    /**
     * Section wrappers, hidden by handleViewByData when their list of filled members is empty.
     */
    private LinearLayout requiredLayout;
    private LinearLayout additionalLayout;

    /**
     * Row containers that handleViewByData rebuilds, and isEmpty reads requiredContent's child
     * count as the number of shown required rows.
     */
    private LinearLayout requiredContent;
    private LinearLayout additionalContent;
    private TextView requiredNumTv;
    private TextView additionalNumTv;
    private LinearLayout contentLayout;

    /**
     * Null until setData gets non-null data; while null, isEmpty is false and
     * obtainSpecificDataValue returns an empty object.
     */
    private ProductListingCategoryProperty currentPropertyData;
    private RelativeLayout rootContainer;
    private ViewGroup headLayout;

    /**
     * Keyed by row label, so two rows with the same label keep only the later text; created in
     * initData and cleared on every rebuild.
     */
    private Map<String, String> displayDataCache;

    public PlProductSpecificationItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductSpecificationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductSpecificationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String currentItemCode() {
        return "catProperty";
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.item_pl_specification;
    }

    @Override
    public void initView() {
        // Before any data arrives only the add action shows; handleViewByData later swaps it for
        // edit once a section has rows.
        setStatusVisible(false);
        setEditVisible(false);
        setAddVisible(true);
        contentLayout = findViewById(IdRes2.product_specification_content_layout);
        requiredLayout = findViewById(IdRes2.product_listing_specification_required_layout);
        additionalLayout = findViewById(IdRes2.product_listing_specification_additional_layout);

        requiredContent = findViewById(IdRes2.product_listing_specification_required_content);
        additionalContent = findViewById(IdRes2.product_listing_specification_additional_content);

        requiredNumTv = findViewById(IdRes2.product_listing_specification_required_num);
        additionalNumTv = findViewById(IdRes2.product_listing_specification_additional_num);

        rootContainer = findViewById(IdRes2.root_view_container);
        headLayout = findViewById(IdRes2.pl_specification_head_item);

    }

    @Override
    public void initData() {
        displayDataCache = new ArrayMap<>();
    }

    /**
     * Add and edit lead to the same page, after the base handling.
     */
    @Override
    public void handleAddAction(View addView) {
        super.handleAddAction(addView);
        jumpToSpecificationPage();
    }

    @Override
    public void handleEditAction(View editView) {
        super.handleEditAction(editView);
        jumpToSpecificationPage();
    }

    @Override
    public String obtainValue() {
        return null;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    /**
     * Returns the live map rather than a copy, so its contents change on the next setData.
     */
    public Map<String, String> obtainDisplayData() {
        return displayDataCache;
    }

    @Override
    public boolean isEmpty() {
        // Counts shown rows against all required members, so a required member that is blank or
        // whose value fails to parse still makes the item empty; for example 3 required members
        // with 2 shown rows gives true, and no data or no required members gives false.
        if (currentPropertyData != null) {
            List<ProductPropertyMember> sampleList = currentPropertyData.obtainMembersByRequired(true);
            if (sampleList != null && !sampleList.isEmpty()) {
                return requiredContent.getChildCount() < sampleList.size();
            }
        }
        return false;
    }

    /**
     * Builds one entry per member, keyed by member name, in member order.
     */
    public JSONObject obtainSpecificDataValue() {

        JSONObject object = new JSONObject();
        if (currentPropertyData != null) {
            List<ProductPropertyMember> members = currentPropertyData.member;
            if (members != null && !members.isEmpty()) {
                for (int index = 0; index < currentPropertyData.member.size(); index++) {
                    ProductPropertyMember member = currentPropertyData.member.get(index);
                    // Members for which e.b holds take e.a's result as is, with no JSON parsing.
                    if (e.b(member)) {
                        object.put(member.name, e.a(member));
                    } else {
                        try {
                            boolean multiple = member.multiple;
                            // Multi-select values are parsed as a JSON array and single ones as an
                            // object; in both cases each option's value is copied into its id, so
                            // a value of [{"value":"v1","text":"Red"}] gives an option with id
                            // "v1".
                            if (multiple) {
                                List<PlPropertyOptions> list = JSON.parseArray(member.value, PlPropertyOptions.class);
                                for (int dex = 0; dex < list.size(); dex++) {
                                    list.get(dex).id = list.get(dex).value;
                                }
                                object.put(member.name, list);
                            } else {
                                PlPropertyOptions options = JSON.parseObject(member.value, PlPropertyOptions.class);
                                options.id = options.value;
                                object.put(member.name, options);
                            }
                        } catch (Exception ex) {
                            //try to text
                            object.put(member.name, member.value);
                        }
                    }
                }
            }

        }
        return object;
    }

    /**
     * Null data clears the stored reference but leaves the views from the previous call as they
     * were.
     */
    public void setData(ProductListingCategoryProperty data) {
        this.currentPropertyData = data;
        if (currentPropertyData == null) {
            return;
        }
        handleViewByData(data);
        if (data.isClone) {
            // The id check keeps repeated setData calls from stacking a second tip.
            if (rootContainer.findViewById(IdRes2.pl_jump_start_tip_view) == null) {
                //显示
                final View tipView = LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_listing_tip_dialog_after_copy, null);
                tipView.setId(IdRes2.pl_jump_start_tip_view);
                // The header's measured height puts the tip just under the header; it is 0 if the
                // header has not been measured yet.
                int distance = headLayout.getMeasuredHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = distance;
                rootContainer.addView(tipView, layoutParams);
                View iconView = tipView.findViewById(IdRes2.pl_tip_after_clone_close);
                iconView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipView.setVisibility(GONE);
                        if (rootContainer.indexOfChild(tipView) != -1) {
                            rootContainer.removeView(tipView);
                        }
                        // Clearing the flag on the shared data object keeps a later setData with
                        // the same object from showing the tip again.
                        data.isClone = false;
                    }
                });
            }
        } else {
            //判断是否存在 移除
            View tipView = rootContainer.findViewById(IdRes2.pl_jump_start_tip_view);
            if (tipView != null) {
                tipView.setVisibility(GONE);
                if (rootContainer.indexOfChild(tipView) != -1) {
                    rootContainer.removeView(tipView);
                }
            }
        }
    }

    /**
     * Starts by emptying both row lists and the cache, so repeated calls rebuild instead of
     * appending.
     */
    private void handleViewByData(ProductListingCategoryProperty data) {

        requiredContent.removeAllViews();
        additionalContent.removeAllViews();
        displayDataCache.clear();
        List<ProductPropertyMember> allRequiredList = data.obtainMembersByRequired(true);
        List<ProductPropertyMember> requiredHaveValueList = data.obtainHaveValueMembersByRequired(true);
        List<ProductPropertyMember> additionalList = data.obtainHaveValueMembersByRequired(false);

        // With no filled required member, status is shown as complete only when the category has
        // no required members at all; otherwise it is hidden and the required section is dropped.
        if (requiredHaveValueList == null || requiredHaveValueList.isEmpty()) {
            if (allRequiredList.isEmpty()) {
                setStatusVisible(true, true);
            } else {
                setStatusVisible(false);
            }
            requiredLayout.setVisibility(GONE);
        } else {
            // Partly filled required members give the error status and tip; for example 4 required
            // with 2 filled shows the error, 4 of 4 shows complete.
            if (allRequiredList.size() == requiredHaveValueList.size()) {
                setStatusVisible(true, true);
            } else {
                setStatusVisible(true, false);
                setErrorTip(getContext().getString(StringRes2.product_listing_error_specific));
            }
            requiredLayout.setVisibility(VISIBLE);
            addPropertyView(requiredContent, requiredHaveValueList);
            checkSpecificValue(true, data);
        }


        // Only filled additional members are listed, but the counter set by checkSpecificValue
        // counts all of them.
        if (additionalList == null || additionalList.isEmpty()) {
            additionalLayout.setVisibility(GONE);
        } else {
            additionalLayout.setVisibility(VISIBLE);
            addPropertyView(additionalContent, additionalList);
            checkSpecificValue(false, data);
        }

        // The content area is hidden only when both sections are hidden.
        contentLayout.setVisibility((requiredLayout.getVisibility() != VISIBLE && additionalLayout.getVisibility() != VISIBLE) ? GONE : VISIBLE);

        if (requiredLayout.getVisibility() == VISIBLE || additionalLayout.getVisibility() == VISIBLE) {
            showEdit();
        } else {
            showAdd();
        }
    }

    /**
     * Counts members that are non-null and have a non-empty value, then formats the counter from
     * the shared photo-count string with the filled count and the total as two string arguments,
     * for example "2" and "5".
     */
    private void checkSpecificValue(boolean isRequired, ProductListingCategoryProperty data) {
        if (isRequired) {
            List<ProductPropertyMember> sampleList = data.obtainMembersByRequired(true);
            int fillCount = 0;
            for (int dex = 0; dex < sampleList.size(); dex++) {
                if (sampleList.get(dex) != null && !TextUtils.isEmpty(sampleList.get(dex).value)) {
                    fillCount = fillCount + 1;
                }
            }
            requiredNumTv.setText(String.format(getContext().getString(StringRes2.product_listing_photo_num), fillCount + "", sampleList.size() + ""));
        } else {
            List<ProductPropertyMember> additionalList = data.obtainMembersByRequired(false);
            int fillCount = 0;
            for (int dex = 0; dex < additionalList.size(); dex++) {
                if (additionalList.get(dex) != null && !TextUtils.isEmpty(additionalList.get(dex).value)) {
                    fillCount = fillCount + 1;
                }
            }
            additionalNumTv.setText(String.format(getContext().getString(StringRes2.product_listing_photo_num), fillCount + "", additionalList.size() + ""));
        }
    }

    private void showAdd() {
        setAddVisible(true);
        setEditVisible(false);
    }

    private void showEdit() {
        setAddVisible(false);
        setEditVisible(true);
    }

    /**
     * Adds one row per member with a non-empty value and records it in displayDataCache only once
     * it has been added.
     */
    private void addPropertyView(LinearLayout parent, List<ProductPropertyMember> data) {

        for (int index = 0; index < data.size(); index++) {
            ProductPropertyMember member = data.get(index);
            if (TextUtils.isEmpty(member.value)) {
                continue;
            }
            // Rows are inflated without a parent, so width and a 10 dp top margin are set
            // explicitly when adding.
            View propertyView = LayoutInflater.from(getContext()).inflate(LayoutRes2.item_specification_item, null);
            TextView titleTv = propertyView.findViewById(IdRes2.item_specification_title);
            TextView contentTv = propertyView.findViewById(IdRes2.item_specification_value);
            if (e.b(member)) {
                titleTv.setText(member.label);
                contentTv.setText(e.a(member));
            } else {
                titleTv.setText(member.label);
                if(member.multiple){
                    // The parsed selection also replaces member.resultProperty, so the member
                    // object is changed as a side effect; clearing first keeps repeated rebuilds
                    // from doubling the list.
                    List<PlPropertyOptions> selectList = member.obtainValueRevertByValueString(PlPropertyOptions.class);
                    if (member.resultProperty == null) {
                        member.resultProperty = new ArrayList<>();
                    }
                    member.resultProperty.clear();
                    member.resultProperty.addAll(selectList);
                    if (!selectList.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        // Each text is prefixed with a comma and the first character is then
                        // removed, so Red and Blue give ",Red,Blue" and then "Red,Blue"; an empty
                        // selection leaves the value view with its layout default.
                        for (PlPropertyOptions options : selectList) {
                            sb.append("," + options.text);
                        }
                        StringBuilder afterSb = sb.deleteCharAt(0);
                        if (afterSb.length() > 0) {
                            contentTv.setText(afterSb.toString());
                        }
                    }
                }else {
                    try {
                        // A null parse result throws on option.text and lands in the catch as
                        // well.
                        PlPropertyOptions option = JSON.parseObject(member.value, PlPropertyOptions.class);
                        contentTv.setText(option.text);
                    }catch (Exception ex) {
                        // unparsable value: the row is skipped
                        continue;
                    }
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayMetricsUtil.dpToPx(10);
            parent.addView(propertyView, layoutParams);
            displayDataCache.put(titleTv.getText().toString(), contentTv.getText().toString());
        }


    }

    /**
     * The current data, possibly null, goes to the page as an extra.
     */
    private void jumpToSpecificationPage() {
        Intent intent = new Intent(getContext(), SpecificationActivity.class);
        intent.putExtra("input_product_specific_data", currentPropertyData);
        // Only an Activity context can start the page; from any other context the tap does
        // nothing, and the result returns to that Activity's onActivityResult with request code 8.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.startActivityForResult(intent, 8);
        }
    }
}
