/*
 * Inflates the account-switch popup layout, whose root is itself a RecyclerView, and wraps that
 * root. The inflate overloads inflate detached and attach only on request. bind exposes the same
 * list view through both fields.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class HomePopupWindowAccountSwitchBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root instead of searching for
     * a child.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public HomePopupWindowAccountSwitchBinding(@NonNull RecyclerView rootView,
                                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePopupWindowAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePopupWindowAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the RecyclerView root. With attachment done by
        // the inflater, the parent would come back and the cast in bind would fail.
        View root = inflater.inflate(HomeResources.Layout2.home_popup_window_account_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePopupWindowAccountSwitchBinding bind(@NonNull View rootView) {
        // Nothing else in bind dereferences rootView, and casting null succeeds. Without this
        // check, a null argument would produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new HomePopupWindowAccountSwitchBinding((RecyclerView) rootView, recyclerView);
    }
}
