/*
 * Wraps the current package discount layout and exposes an issue text, a RecyclerView list, an
 * exception view and a CoPullToRefreshView. The inflate overloads create the layout and pass it to
 * bind. bind checks the four children in order and throws a NullPointerException naming the first
 * one not found, while the constructor accepts whatever it is given.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * A view binding class for fragment.
 */
public final class FragmentCurrentPackageDiscountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView anyIssueText;

    @NonNull
    public final RecyclerView list;

    /**
     * Kept as plain View because bind never casts it; FragmentCampaignDetailProductsBinding reads
     * the same package_discount_exception_view ID and wraps that view in a CampaignNoDataBinding
     * instead.
     */
    @NonNull
    public final View exceptionView;

    @NonNull
    public final CoPullToRefreshView refreshView;

    public FragmentCurrentPackageDiscountBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextView anyIssueText,
                                                  @NonNull RecyclerView list,
                                                  @NonNull View exceptionView,
                                                  @NonNull CoPullToRefreshView refreshView) {
        this.root = rootView;
        this.anyIssueText = anyIssueText;
        this.list = list;
        this.exceptionView = exceptionView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCurrentPackageDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrentPackageDiscountBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then attaches by hand, so bind receives the inflated root whatever
        // attachToParent is; a true flag with a null parent throws at addView.
        View root = inflater.inflate(HomeResources.Layout2.fragment_current_package_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrentPackageDiscountBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which ID is reported when several views are missing: if both the
        // list and the refresh view are absent, the error names current_package_discount_list
        // because that check runs first.
        missingId:
        {
            id = HomeResources.Id.current_package_discount_any_issue;
            TextView anyIssueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (anyIssueText == null) {
                break missingId;
            }

            id = HomeResources.Id.current_package_discount_list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = HomeResources.Id.package_discount_exception_view;
            View exceptionView = ViewBindings.findChildViewById(rootView, id);
            if (exceptionView == null) {
                break missingId;
            }

            id = HomeResources.Id.package_discount_list_refresh_view;
            CoPullToRefreshView refreshView = (CoPullToRefreshView) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            return new FragmentCurrentPackageDiscountBinding((LinearLayout) rootView, anyIssueText, list,
                    exceptionView, refreshView);
        }
        // Reached only through a break, so id is always the ID of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
