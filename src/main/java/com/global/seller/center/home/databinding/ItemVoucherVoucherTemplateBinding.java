/*
 * Wraps one voucher template card with a ConstraintLayout root, four text views for value, minimum
 * spend, tag and time, and a try button. inflate loads the layout and passes its root to bind.
 * bind finds the five children by id in order and builds the binding only when all exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemVoucherVoucherTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView minSpendTv;

    @NonNull
    public final AppCompatTextView tagTv;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * The assignment in bind checks the type, so a view of another class under try_btn throws
     * ClassCastException there rather than returning a binding.
     */
    @NonNull
    public final AppCompatButton tryBtn;

    @NonNull
    public final AppCompatTextView valueTv;

    /**
     * Stores the views unchecked; only bind looks them up and verifies them.
     */
    public ItemVoucherVoucherTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView minSpendTv, @NonNull AppCompatTextView tagTv,
            @NonNull AppCompatTextView timeTv, @NonNull AppCompatButton tryBtn,
            @NonNull AppCompatTextView valueTv) {
        this.rootView = rootView;
        this.minSpendTv = minSpendTv;
        this.tagTv = tagTv;
        this.timeTv = timeTv;
        this.tryBtn = tryBtn;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root that depend on a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the root is added to parent afterwards only when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(HomeResources.Layout2.item_voucher_voucher_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherVoucherTemplateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // A root that has min_spend_tv and tag_tv but no time_tv leaves with id set to time_tv;
        // try_btn and value_tv are then never searched.
        missingId: {
            id = HomeResources.Id.min_spend_tv;
            AppCompatTextView minSpendTv = ViewBindings.findChildViewById(rootView, id);
            if (minSpendTv == null) {
                break missingId;
            }

            id = HomeResources.Id.tag_tv;
            AppCompatTextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            id = HomeResources.Id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = HomeResources.Id.try_btn;
            AppCompatButton tryBtn = ViewBindings.findChildViewById(rootView, id);
            if (tryBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.value_tv;
            AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemVoucherVoucherTemplateBinding((ConstraintLayout) rootView, minSpendTv,
                    tagTv, timeTv, tryBtn, valueTv);
        }
        // The name has the form package:id/entry, so a missing value_tv gives a message ending in
        // id/value_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
