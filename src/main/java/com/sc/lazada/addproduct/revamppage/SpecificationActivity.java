/*
 * Edits a category's specification attributes, split into required and additional sections, and
 * hands the edited property back to the caller. The ProductListingCategoryProperty arrives in the
 * launching intent. Both ProductListingSpecificationsLayout instances build rows from it and are
 * given memberViews, which the rest of the code reads by member id. Picking a value opens another
 * screen, and onActivityResult stores the returned value in the property, redraws that row and
 * recounts filled items. The Done action returns the property in the launching intent, under a key
 * chosen by skuSubAttr.
 */
package com.sc.lazada.addproduct.revamppage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ef.a;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.i10.e;
import com.sc.lazada.addproduct.AddProductResources.IdRes2;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes2;
import com.sc.lazada.addproduct.AddProductResources.StringRes2;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.bean.BrandBean;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.BaseProductProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.bean.SpecificInputEvent;
import com.sc.lazada.addproduct.revamppage.view.ProductListingSpecificationsLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecificationActivity extends AbsBaseActivity {
    /**
     * Holds all values: the update methods write into its members, and the show methods and
     * updateCounts read from them.
     */
    public ProductListingCategoryProperty specificationProperty;
    public GravityCenterTitleBar titleBar;
    public LinearLayout requiredLayout;
    public ProductListingSpecificationsLayout requiredItemsLayout;
    public LinearLayout additionalLayout;
    public ProductListingSpecificationsLayout additionalItemsLayout;
    /**
     * Row views keyed by member id; each show method looks up its row here and returns quietly if
     * none is found.
     */
    public Map<Integer, View> memberViews;
    /**
     * Read from the intent in initData; it switches the titles there and the result extra key in
     * submitResult.
     */
    public boolean skuSubAttr = false;

    /**
     * Request codes matched in onActivityResult to decide how the returned intent is read.
     */
    public static final int REQUEST_BRAND = 3;
    public static final int REQUEST_OPTIONS = 5;
    public static final int REQUEST_TEXT = 16;

    public TextView requiredCountView;
    public TextView additionalCountView;

    public TextView requiredSubTitle;
    public TextView additionalSubTitle;

    /**
     * Filled counts come from non-empty member values, while totals come from the layouts' child
     * counts. Both counts go as strings into the same format resource, filled first. For example,
     * 2 required values among 4 required rows gives the arguments "2" and "4".
     */
    public final void updateCounts() {

        List<ProductPropertyMember> requiredProperty = specificationProperty.obtainMembersByRequired(true);
        int requiredFilledCount = 0;
        for (int index = 0; index < requiredProperty.size(); index++) {
            if (requiredProperty.get(index) != null && !TextUtils.isEmpty(requiredProperty.get(index).value)) {
                requiredFilledCount += 1;
            }
        }

        List<ProductPropertyMember> additionalProperty = specificationProperty.obtainMembersByRequired(false);
        int additionalFilledCount = 0;
        for (int index = 0; index < additionalProperty.size(); index++) {
            if (additionalProperty.get(index) != null && !TextUtils.isEmpty(additionalProperty.get(index).value)) {
                additionalFilledCount += 1;
            }
        }

        requiredCountView.setText(
                String.format(getString(StringRes2.product_listing_photo_num), "" + requiredFilledCount,
                        "" + requiredItemsLayout.getChildCount()));
        additionalCountView.setText(
                String.format(getString(StringRes2.product_listing_photo_num), "" + additionalFilledCount,
                        "" + additionalItemsLayout.getChildCount()));
    }

    /**
     * The member named "p-20000" goes to showBrandValue. Other members go to showOptionValue only
     * when both e.b and e.c return false; members matching either check are left as the layouts
     * built them.
     */
    public final void fillMemberValues() {

        if(specificationProperty == null || specificationProperty.member == null){
            return;
        }

        for (int index = 0; index < specificationProperty.member.size(); index++) {
            ProductPropertyMember member = specificationProperty.member.get(index);
            if (member == null) {
                continue;
            }
            //品牌属性
            if (TextUtils.equals(member.name, "p-20000")) {
                showBrandValue(member);
            } else if (!e.b(member) && !e.c(member)) {
                showOptionValue(member);
            }
        }
    }

    public final void submitResult() {

        // Reuses the launching intent as the result, so the extras it already carries are returned
        // along with the edited property.
        Intent result = getIntent();

        // The key depends on skuSubAttr; when it is false, the property goes back under the same
        // key initData read it from.
        if (skuSubAttr) {
            result.putExtra("input_product_is_sku_sub_attr", specificationProperty);
        } else {
            result.putExtra("input_product_specific_data", specificationProperty);
        }

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public final void initData() {
        memberViews = new HashMap<>(); //记录View

        if (getIntent() != null) {
            // Without an intent, specificationProperty stays null and skuSubAttr stays false.
            specificationProperty = (ProductListingCategoryProperty) getIntent()
                    .getSerializableExtra("input_product_specific_data");
            skuSubAttr = getIntent().getBooleanExtra("input_product_is_sku_sub_attr", false);
        }

        if (skuSubAttr) {
            titleBar.setTitle(getString(StringRes2.product_listing_sku_attributes_title));
            requiredSubTitle.setText(getString(StringRes2.product_listing_sku_attributes_sub_title_required));
            additionalSubTitle.setText(getString(StringRes2.product_listing_sku_attributes_sub_title_additional));
        }

        // The boolean true selects required members here and false selects additional members
        // below; memberViews is passed to both calls.
        requiredItemsLayout
                .updateCategoryMemberView(specificationProperty, true, memberViews, true, skuSubAttr);
        // Starts at zero filled out of the rows just built; updateCounts at the end replaces this
        // once stored values are shown.
        requiredCountView.setText(String
                .format(getString(StringRes2.product_listing_photo_num), "0", "" + requiredItemsLayout.getChildCount()));
        // A section with no rows is hidden entirely rather than shown empty.
        if (requiredItemsLayout.getChildCount() == 0) {
            requiredLayout.setVisibility(View.GONE);
        }

        additionalItemsLayout
                .updateCategoryMemberView(specificationProperty, false, memberViews, true, skuSubAttr);
        additionalCountView.setText(String
                .format(getString(StringRes2.product_listing_photo_num), "0",
                        "" + additionalItemsLayout.getChildCount()));
        if (additionalItemsLayout.getChildCount() == 0) {
            additionalLayout.setVisibility(View.GONE);
        }
       // Must follow both layout calls, because it finds row views through memberViews by member
       // id.
       fillMemberValues();
        updateCounts();
    }

    public final void initView() {
        titleBar = findViewById(IdRes2.title_bar);
        a doneAction = new d(
                getString(StringRes2.product_listing_done));
        // This is the only place in the class that calls submitResult, so the Done action is the
        // only path that sets RESULT_OK.
        doneAction.setOnClickListener(v -> submitResult());
        titleBar.addRightAction(doneAction);
        requiredLayout = findViewById(IdRes2.required_layout);
        additionalLayout = findViewById(IdRes2.additional_layout);
        requiredCountView = findViewById(IdRes2.specification_sub_num_required);
        additionalCountView = findViewById(IdRes2.specification_sub_num_additional);
        requiredItemsLayout = findViewById(IdRes2.specification_required_items);
        additionalItemsLayout = findViewById(IdRes2.specification_additional_items);
        requiredSubTitle = findViewById(IdRes2.specification_sub_title_required);
        additionalSubTitle = findViewById(IdRes2.specification_sub_title_additional);
    }

    /**
     * Finds each member whose name matches result.name and stores the picked value as a JSON
     * object string with text, value and id keys; showBrandValue later reads the text key back.
     * data must be a BrandBean, or the cast throws.
     */
    public final void updateBrandValue(ProductPropertyMember result, Object data) {

        if(specificationProperty == null || specificationProperty.member == null){
            return;
        }

        for (int index = 0; index < specificationProperty.member.size(); index++) {
            ProductPropertyMember member = specificationProperty.member.get(index);
            if (result.name.equals(member.name)) {
                BrandBean bean = (BrandBean) data;
                JSONObject brandObject = new JSONObject();
                brandObject.put("text", bean.text);
                brandObject.put("value", bean.value);
                brandObject.put("id", bean.id);
                member.value = brandObject.toJSONString();
            }
        }
        return;
    }

    /**
     * Uses the row of the passed member but takes the displayed text from the stored member named
     * "p-20000". It parses that member's JSON and shows its text key, stopping at the first such
     * member that has a value.
     */
    public final void showBrandValue(ProductPropertyMember member) {
        if (member == null) {
            return;
        }

        View memberView = memberViews.get(member.id);

        if (memberView == null) {
            return;
        }

        BaseProductProperty specificationProperty = this.specificationProperty;

        for (int index = 0; index < specificationProperty.member.size(); index++) {
            ProductPropertyMember qualityMember = specificationProperty.member.get(index);
            if ("p-20000".equals(qualityMember.name)
                    && qualityMember.value != null) {
                TextView contentText = memberView.findViewById(IdRes2.tv_content);
                JSONObject brandObject = JSON.parseObject(qualityMember.value);
                // fastjson returns null when the value parses to nothing; the row is then left
                // unchanged.
                if (brandObject == null) {
                    break;
                }

                String content = brandObject.getString("text");
                contentText.setText(content);
                contentText.setSelected(true);
                break;
            }
        }

    }

    /**
     * Writes the text both to the stored member found by name and to the passed member, since
     * showTextValue displays the passed member's value. Empty text leaves both values unchanged.
     */
    public final void updateTextValue(ProductPropertyMember member, String result) {
        if (specificationProperty == null || specificationProperty.member == null
                || TextUtils.isEmpty(result)) {
            return;
        }

        ProductPropertyMember existMember = specificationProperty.obtainMemberByName(member.name);
        if (existMember == null) {
            return;
        }

        existMember.value = result;
        member.value = result;

        return;
    }

    /**
     * The stored member is looked up by name and the row by id; both must exist. The row is marked
     * selected even when there is no text, and it is tagged with the member only when there is
     * text to show.
     */
    public final void showTextValue(ProductPropertyMember input_member) {

        if (specificationProperty == null || specificationProperty.member == null || input_member == null) {
            return;
        }

        ProductPropertyMember member = specificationProperty.obtainMemberByName(input_member.name);
        View memberView = memberViews.get(input_member.id);

        if (member == null || memberView == null) {
            return;
        }

        TextView contentText = memberView.findViewById(IdRes2.tv_content);
        contentText.setSelected(true);
        if (TextUtils.isEmpty(input_member.value)) {
            return;
        }

        memberView.setTag(input_member);
        contentText.setText(input_member.value);
        return;
    }

    /**
     * Multi-select members store the whole list as a JSON array. Single-select members store only
     * the first option as one JSON object, and an empty list leaves the old value in place.
     */
    public final void updateOptionValue(ProductPropertyMember type, List<PlPropertyOptions> result) {

        if (specificationProperty == null || specificationProperty.member == null || result == null) {
            return;
        }

        ProductPropertyMember member = specificationProperty.obtainMemberByName(type.name);
        if (member == null) {
            return;
        }

        if (type.multiple) {
            member.value = JSON.toJSONString(result);
        } else if (!result.isEmpty()) {
            member.value = JSON.toJSONString(result.get(0));
        }
    }

    /**
     * Reverses what updateOptionValue stored: multi-select values are parsed back into a
     * PlPropertyOptions list, and single-select values into one object.
     */
    public final void showOptionValue(ProductPropertyMember input_member) {
        if (specificationProperty == null || specificationProperty.member == null || input_member == null) {
            return;
        }

        View memberView = memberViews.get(input_member.id);
        if (memberView == null) {
            return;
        }
        TextView contentText = memberView.findViewById(IdRes2.tv_content);
        contentText.setSelected(true);

        ProductPropertyMember member = specificationProperty.obtainMemberByName(input_member.name);

        if (member == null) {
            return;
        }

        if (input_member.multiple) {
            List<PlPropertyOptions> propertyOptions = member.obtainValueRevertByValueString(PlPropertyOptions.class);

            // resultProperty is rebuilt from the parsed stored value each time, and the row is
            // tagged with the member even when the list is empty.
            if (input_member.resultProperty == null) {
                input_member.resultProperty = new ArrayList<>();
            }

            input_member.resultProperty.clear();
            input_member.resultProperty.addAll(propertyOptions);

            memberView.setTag(input_member);
            if (propertyOptions.isEmpty()) {
                return;
            }

            // Each text is prefixed with a comma and the first character is then dropped: the
            // texts Red and Blue build ",Red,Blue" and then "Red,Blue". The list is non-empty
            // here, so deleteCharAt(0) has a character to remove.
            StringBuilder textBuilder = new StringBuilder();
            for (PlPropertyOptions options : propertyOptions) {
                textBuilder.append("," + options.text);
            }

            textBuilder = textBuilder.deleteCharAt(0);
            if (textBuilder.length() > 0) {
                contentText.setText(textBuilder.toString());
            }


        } else {
            // If parsing throws, the exception is caught and the row keeps its current text.
            try {
                PlPropertyOptions options = JSON.parseObject(member.value, PlPropertyOptions.class);
                if (options == null) {
                    return;
                }

                contentText.setText(options.text);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BRAND) {
            // 品牌返回值
            if (data == null) {
                return;
            }

            ProductPropertyMember result = (ProductPropertyMember) data.getSerializableExtra("tag");
            Serializable brandData = data.getSerializableExtra("result");
            if (result == null || brandData == null) {
                return;
            }

            updateBrandValue(result, brandData);
            showBrandValue(result);
            updateCounts();
            return;
        }

        if (requestCode == REQUEST_OPTIONS) {
            // 可选项返回值
            if (data == null) {
                return;
            }
            ProductPropertyMember member = (ProductPropertyMember) data.getSerializableExtra("tag");
            // The cast expects a list of PlPropertyOptions under "result"; because of erasure, a
            // wrong element type would fail only when the elements are used.
            List<PlPropertyOptions> result = (List<PlPropertyOptions>) data.getSerializableExtra("result");
            if (member == null || result == null) {
                return;
            }
            updateOptionValue(member, result);
            showOptionValue(member);
            updateCounts();
            return;
        }

        if (requestCode == REQUEST_TEXT) {
            // 文本返回值
            if (data == null) {
                return;
            }

            // Text results come back under "text" rather than "result"; empty text is ignored.
            String result = data.getStringExtra("text");
            ProductPropertyMember member = (ProductPropertyMember) data.getSerializableExtra("tag");
            if (member == null || TextUtils.isEmpty(result)) {
                return;
            }

            updateTextValue(member, result);
            showTextValue(member);
            updateCounts();
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(LayoutRes2.activity_specification);

        // The guard avoids registering twice with EventBus, which throws on a repeated
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must come first, because initData sets titles and counts on the views it finds.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops events from reaching the activity after it is destroyed; the guard mirrors the one
        // in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the tracking event each time the screen returns to the foreground, not only on
        // first open.
        UTTrackUtil.commitCustomEvent("Page_Product_Specification", "Specifications_Expose");
    }

    /**
     * Any SpecificInputEvent posted on the default bus triggers a recount on the main thread,
     * where updating the count views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecificInputEvent event) {
        updateCounts();
    }


}
