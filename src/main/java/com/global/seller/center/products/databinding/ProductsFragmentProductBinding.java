/*
 * Binds the product list fragment layout to an object holding its root LinearLayout and four
 * children: a RecyclerView, a pull-to-refresh view, a count text view and a tab layout. The
 * inflate overloads create the view tree and pass it to bind. bind looks up each child before
 * building the object, so a returned binding always has all four; a missing one ends binding with
 * an exception that names its ID.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenPullToRefreshView;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.products.ProductResources;

public final class ProductsFragmentProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final OblarenPullToRefreshView refreshView;

    @NonNull
    public final AppCompatTextView searchCountTv;

    @NonNull
    public final OblarenTabLayout tabLayout;

    public ProductsFragmentProductBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull OblarenPullToRefreshView refreshView,
            @NonNull AppCompatTextView searchCountTv, @NonNull OblarenTabLayout tabLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.searchCountTv = searchCountTv;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated view, not the parent;
        // attaching happens in addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(ProductResources.layout.products_fragment_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsFragmentProductBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The checks run in the order recycler_view, refresh_view, search_count_tv, tab_layout,
        // and each failure breaks out with id set to the failing ID. Example: if refresh_view and
        // tab_layout are both missing, only refresh_view is named.
        missingId: {
            id = ProductResources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ProductResources.id.refresh_view;
            OblarenPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = ProductResources.id.search_count_tv;
            AppCompatTextView searchCountTv = ViewBindings.findChildViewById(rootView, id);
            if (searchCountTv == null) {
                break missingId;
            }

            id = ProductResources.id.tab_layout;
            OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the bound root has a different
            // type.
            return new ProductsFragmentProductBinding((LinearLayout) rootView, recyclerView, refreshView,
                    searchCountTv, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
