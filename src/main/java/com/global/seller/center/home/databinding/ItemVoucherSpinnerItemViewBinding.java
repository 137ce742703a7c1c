/*
 * Wraps a layout whose root is itself an AppCompatTextView, exposed twice, as rootView and as
 * text. inflate loads the layout and passes the root to bind, which does no child lookup and only
 * checks and casts the root.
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

public final class ItemVoucherSpinnerItemViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    /**
     * The same object as rootView, because bind passes the one cast root as both constructor
     * arguments; setting text on this field changes the root.
     */
    @NonNull
    public final AppCompatTextView text;

    public ItemVoucherSpinnerItemViewBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; it is added to parent below only when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(HomeResources.Layout2.item_voucher_spinner_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherSpinnerItemViewBinding bind(@NonNull View rootView) {
        // An explicit check, because @NonNull does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView text = (AppCompatTextView) rootView;

        return new ItemVoucherSpinnerItemViewBinding((AppCompatTextView) rootView, text);
    }
}
