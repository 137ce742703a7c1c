/*
 * Wraps the campaign detail products layout so callers get typed references to its add-products
 * text, product list, sub-tab, total count and no-data block without repeating view lookups. Both
 * inflate overloads create the layout and pass it to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves every child in a fixed order and builds the immutable binding
 * only after all of them are found. The no-data block is wrapped in a nested
 * CampaignNoDataBinding, so its children are reached through the noData field.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.global.seller.center.home.campaign.widget.SelectProductView;

/**
 * A view binding class for the campaign detail products fragment.
 */
public final class FragmentCampaignDetailProductsBinding implements ViewBinding {
    /**
     * Holds the same view that was given to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView addProducts;

    @NonNull
    public final SelectProductView productListView;

    @NonNull
    public final CampaignCategoryView subTab;

    @NonNull
    public final TextView totalCount;

    /**
     * Nested binding built from the view found under package_discount_exception_view, the same ID
     * that FragmentCurrentPackageDiscountBinding reads as its exception view.
     */
    @NonNull
    public final CampaignNoDataBinding noData;

    public FragmentCampaignDetailProductsBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextView addProducts,
                                                  @NonNull SelectProductView productListView,
                                                  @NonNull CampaignCategoryView subTab,
                                                  @NonNull TextView totalCount,
                                                  @NonNull CampaignNoDataBinding noData) {
        this.root = rootView;
        this.addProducts = addProducts;
        this.productListView = productListView;
        this.subTab = subTab;
        this.totalCount = totalCount;
        this.noData = noData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignDetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params from a container, and the root
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignDetailProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passes parent so the inflater can build matching layout params, but always inflates
        // detached and attaches afterwards; bind therefore receives the inflated layout rather
        // than the parent, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_detail_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignDetailProductsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID being
        // sought, so the exception below names that view; if the add-products text is found but
        // the product list is not, the message names campaign_detail_product_list_view.
        missingId:
        {
            id = HomeResources.Id.campaign_detail_product_add_products;
            TextView addProducts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addProducts == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_detail_product_list_view;
            SelectProductView productListView = (SelectProductView) ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_detail_product_sub_tab;
            CampaignCategoryView subTab = (CampaignCategoryView) ViewBindings.findChildViewById(rootView, id);
            if (subTab == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_detail_product_total_count;
            TextView totalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalCount == null) {
                break missingId;
            }

            id = HomeResources.Id.package_discount_exception_view;
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }
            CampaignNoDataBinding binding1 = CampaignNoDataBinding.bind(noData);

            // Reached only after all five lookups succeed; the cast assumes the layout's root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new FragmentCampaignDetailProductsBinding((LinearLayout) rootView, addProducts, productListView,
                    subTab, totalCount, binding1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
