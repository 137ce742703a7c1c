/*
 * Renders the warranty section of a product listing: setData takes the listing data and draws one
 * name/value row per non-null warranty option into a container. The section then shows the add
 * control when the option list is empty and the edit control when it is not. initView must run
 * before setData, because the rows are added to the container it looks up. isEmpty is judged by
 * how many rows were drawn, not by the data.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;

public class PlWarrantyItemView extends BasePlItemView {

    /**
     * Holds one inflated row per warranty option; its child count is what isEmpty reports.
     */
    private LinearLayout contentLayout;

    /**
     * Holds the last value given to setData, null included.
     */
    private ProductListingOther warrantyData;

    public PlWarrantyItemView(@NonNull Context context) {
        this(context, null);
    }

    public PlWarrantyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlWarrantyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        contentLayout = findViewById(AddProductResources.IdRes2.warranty_content_layout);
    }

    @Override
    public String currentItemCode() {
        return "warrantyType";
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_warranty;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // True before any setData call, and also when every option in the list was null and so no
        // row was drawn.
        return contentLayout.getChildCount() == 0;
    }

    @Override
    public String obtainValue() {
        return null;
    }

    @Override
    public void initData() {
        // Start in the add state, with edit and status hidden, until setData has rows to show.
        setAddVisible(true);
        setEditVisible(false);
        setStatusVisible(false);
    }

    /**
     * @param data 基础数据
     */
    public void setData(ProductListingOther data) {
        // The field is stored before the null check, so a null call clears it but leaves any rows
        // already on screen.
        warrantyData = data;

        if (warrantyData == null) {
            return;
        }
        handleViewByData();
    }

    private void handleViewByData() {
        // Clearing first means repeated setData calls replace the rows instead of appending to
        // them.
        contentLayout.removeAllViews();
        List<PlPropertyOptions> list = warrantyData.obtainWarrantyResultList();
        for (int i = 0; i < list.size(); i++) {
            PlPropertyOptions item = list.get(i);
            if (item == null) {
                continue;
            }
            // Inflated without a parent, so the row gets its layout params when contentLayout adds
            // it.
            View view = LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes2.item_view_listing_information, null);
            TextView leftInfo = view.findViewById(AddProductResources.IdRes2.listing_information_item_title);
            TextView rightInfo = view.findViewById(AddProductResources.IdRes2.listing_information_item_value);
            rightInfo.setText(item.text);
            leftInfo.setText(item.name);
            contentLayout.addView(view);
        }
        // The state follows the list size, not the number of rows actually added.
        if (list.isEmpty()) {
            setStatusVisible(false);
            showAdd();
        } else {
            setStatusVisible(true, true);
            showEdit();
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
}
