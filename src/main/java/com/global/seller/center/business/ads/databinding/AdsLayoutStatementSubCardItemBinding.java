/*
 * Wraps the ads_layout_statement_sub_card_item layout and holds its root LinearLayout plus a title
 * and a value text view. Both inflate methods end in bind, which requires both ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutStatementSubCardItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    public AdsLayoutStatementSubCardItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsLayoutStatementSubCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsLayoutStatementSubCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the layout's own root; with attachToParent true the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.ads_layout_statement_sub_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsLayoutStatementSubCardItemBinding bind(@NonNull View rootView) {
        int id;
missingId: {
            id = R.id.statement_sub_card_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.statement_sub_card_item_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            return new AdsLayoutStatementSubCardItemBinding((LinearLayout) rootView, title, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
