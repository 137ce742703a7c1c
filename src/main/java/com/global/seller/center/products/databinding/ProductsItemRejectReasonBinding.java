/*
 * Binds one reject-reason list item layout to an object holding its root LinearLayout, a fix
 * button and a reason text view. The inflate overloads create the view tree and pass it to bind;
 * bind finds both children first, so a returned binding has both, and a missing one stops binding
 * with an exception naming its ID.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.products.ProductResources;
import com.google.android.material.button.MaterialButton;

public final class ProductsItemRejectReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton fixBtn;

    @NonNull
    public final AppCompatTextView reasonTv;

    public ProductsItemRejectReasonBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton fixBtn, @NonNull AppCompatTextView reasonTv) {
        this.rootView = rootView;
        this.fixBtn = fixBtn;
        this.reasonTv = reasonTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item itself is returned; attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(ProductResources.layout.products_item_reject_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsItemRejectReasonBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // fix_btn is checked before reason_tv; if both are missing, only fix_btn is named.
        missingId: {
            id = ProductResources.id.fix_btn;
            MaterialButton fixBtn = ViewBindings.findChildViewById(rootView, id);
            if (fixBtn == null) {
                break missingId;
            }

            id = ProductResources.id.reason_tv;
            AppCompatTextView reasonTv = ViewBindings.findChildViewById(rootView, id);
            if (reasonTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ProductsItemRejectReasonBinding((LinearLayout) rootView, fixBtn, reasonTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
