/*
 * Shows the SKU variant members as a column of PlVariantValueSelectedItemView rows and tracks
 * whether each required member has a selected value. setCatId and setSizeChartData must be called
 * before setData, because each row gets both values when it is created. isEmpty reports the
 * opposite of hasAllVariants, and the same flag drives the status shown after each setData.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources.IdRes2;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes2;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSkuProperty;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.view.PlVariantValueSelectedItemView;

import java.util.List;

public class PlVariantsItemView extends BasePlItemView {

    private LinearLayout contentLayout;
    /**
     * Starts true, so isEmpty is false before any data arrives.
     */
    private boolean hasAllVariants = true;

    private String catId;
    private ProductPropertyMember sizeChartData;

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setSizeChartData(ProductPropertyMember sizeChartData) {
        this.sizeChartData = sizeChartData;
    }

    public PlVariantsItemView(@NonNull Context context) {
        this(context, null);
    }

    public PlVariantsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlVariantsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String currentItemCode() {
        return "variants";
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.item_pl_variants;
    }

    @Override
    public void initView() {
        contentLayout = findViewById(IdRes2.variants_value_layout);
    }

    @Override
    public void initData() {
        setAddVisible(false);
        setEditVisible(false);
        setStatusVisible(false);
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    @Override
    public String obtainValue() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return !hasAllVariants;
    }

    public void setData(ProductListingSkuProperty data) {
        // No data or no members hides the whole item and counts it as filled.
        if (data == null || data.member == null || data.member.isEmpty()) {
            hasAllVariants = true;
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Old rows are removed and the flag is reset so each call starts over.
        contentLayout.removeAllViews();
        hasAllVariants = true;
        for (int index = 0; index < data.member.size(); index++) {
            ProductPropertyMember member = data.member.get(index);
            PlVariantValueSelectedItemView itemView = new PlVariantValueSelectedItemView(getContext());
            itemView.setData(member, catId, sizeChartData);
            contentLayout.addView(itemView);

            // Only required members can clear the flag: a null value or a value string that
            // converts to a null or empty option list counts as missing, so 2 required members
            // with one null value gives false and isEmpty true.
            if (member.required) {
                if (member.value != null) {
                    List<PlPropertyOptions> options = member.obtainValueRevertByValueString(PlPropertyOptions.class);
                    if (options == null || options.isEmpty()) {
                        hasAllVariants = false;
                    }
                } else {
                    hasAllVariants = false;
                }
            }
        }
        setStatusVisible(hasAllVariants, true);
    }

}
