/*
 * The delivery row of the product listing form. It starts with the add action shown, edit hidden
 * and the tip text visible. setData rebuilds the row's content list from the three texts of a
 * ProductListingPackageProperty: package, delivery and dangerous goods. Each non-empty text adds
 * one titled entry. Only the package text decides the status icon and whether add or edit is
 * offered. isEmpty reports whether any entry was added.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;

public class PlDeliveryItemView extends BasePlItemView {
    private LinearLayout contentLayout;

    public PlDeliveryItemView(@NonNull Context context) {
        this(context, null);
    }

    public PlDeliveryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlDeliveryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_delivery;
    }

    @Override
    public void initView() {
        // Runs during the BasePlItemView constructor; the assignment survives because
        // contentLayout has no initializer.
        contentLayout = findViewById(AddProductResources.IdRes2.delivery_content_layout);
    }

    @Override
    public String obtainValue() {
        return null;
    }

    @Override
    public void initData() {

        // Starting state before any data: add shown, edit hidden, tip text instead of the status
        // icon.
        setAddVisible(true);
        setEditVisible(false);
        setStatusVisible(false);
    }


    public void setData(ProductListingPackageProperty packageProperty) {
        // A null property leaves the current entries and status untouched.
        if (packageProperty == null) {
            return;
        }
        handleViewByData(packageProperty);
    }

    private void handleViewByData(ProductListingPackageProperty packageProperty) {

        // Cleared first so that repeated setData calls do not stack duplicate entries.
        contentLayout.removeAllViews();

        // standard 包裹信息
        String standardContent = packageProperty.obtainPackageContent();
        // Status depends only on the package text. If it is empty but the delivery text is not,
        // the row shows add and no icon, yet holds one entry, so isEmpty returns false.
        if (!TextUtils.isEmpty(standardContent)) {

            // Inflated without a parent, so the layout root's own layout_ parameters are dropped
            // and addView applies the container's defaults.
            View itemView = LayoutInflater.from(getContext())
                    .inflate(AddProductResources.LayoutRes2.item_view_listing_information, null);

            TextView tvTitle = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_title);
            TextView tvContent = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_value);
            tvContent.setText(standardContent);
            tvTitle.setText(getContext().getString(AddProductResources.StringRes2.product_listing_delivery_package));

            contentLayout.addView(itemView);

            // Shows the success icon, hides the error tip and sets statusPassed to true.
            setStatusVisible(true, true);

            showEdit();
        } else {
            // Shows the tip text and reports ("deliveryStandard", false) to the status callback.
            // The one-argument form still sets statusPassed to true.
            setStatusVisible(false);
            showAdd();
        }

        // delivery 物流信息
        String economyContent = packageProperty.obtainDeliveryContent();
        // The delivery and dangerous entries only add rows; they change neither the status nor the
        // add and edit buttons.
        if (!TextUtils.isEmpty(economyContent)) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(AddProductResources.LayoutRes2.item_view_listing_information, null);

            TextView tvTitle = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_title);
            TextView tvContent = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_value);
            tvContent.setText(economyContent);
            tvTitle.setText(getContext().getString(AddProductResources.StringRes2.product_listing_delivery_delivery));

            contentLayout.addView(itemView);
        }

        // dangerous 物流信息
        String dangerousContent = packageProperty.obtainDangerousContent();
        if (!TextUtils.isEmpty(dangerousContent)) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(AddProductResources.LayoutRes2.item_view_listing_information, null);

            TextView tvTitle = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_title);
            TextView tvContent = itemView.findViewById(AddProductResources.IdRes2.listing_information_item_value);
            tvContent.setText(dangerousContent);
            tvTitle.setText(getContext().getString(AddProductResources.StringRes2.product_listing_delivery_dangerous_goods));

            contentLayout.addView(itemView);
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

    @Override
    public String currentItemCode() {
        return ITEM_CODE_DELIVERY;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // True until setData has added at least one entry.
        return contentLayout.getChildCount() == 0;
    }
}
