/*
 * Wraps a layout whose root is a single AppCompatTextView, so there are no children to look up.
 * inflate loads the layout and passes the root to bind, which only checks it for null and casts
 * it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class ItemVoucherSpinnerDropDownItemViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public ItemVoucherSpinnerDropDownItemViewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherSpinnerDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherSpinnerDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view to parent by hand when asked; if
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(HomeResources.Layout2.item_voucher_spinner_drop_down_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherSpinnerDropDownItemViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // An explicit check, because the @NonNull annotation does not stop a null at run time.
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is any other view type.
        return new ItemVoucherSpinnerDropDownItemViewBinding((AppCompatTextView) rootView);
    }
}
