/*
 * Holds direct references to one inflated free-shipping minimum-spend row: a LinearLayout root and
 * two TextViews, one for the tint view and one for the value view. inflate builds the layout and
 * hands its root to bind. bind finds the tint view first and the value view second, and builds the
 * binding only when both exist. If either is absent, bind throws a NullPointerException naming the
 * first ID that was missing.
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

public final class ItemFreeshippingDeliveryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tintText;

    @NonNull
    public final TextView valueText;

    public ItemFreeshippingDeliveryBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tintText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.tintText = tintText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFreeshippingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFreeshippingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this row's root, while the parent still
        // supplies layout parameters. Attaching is done separately below.
        View root = inflater.inflate(HomeResources.Layout2.item_freeshipping_delivery, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFreeshippingDeliveryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search, so after a break it names the lookup that failed.
        // If both views are absent, the error names campaign_freeshipping_minimum_spend_tint,
        // because the value lookup is never reached.
        missingId: {
            id = HomeResources.Id.campaign_freeshipping_minimum_spend_tint;
            TextView tintText = ViewBindings.findChildViewById(rootView, id);
            if (tintText == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_minimum_spend_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // This cast requires the inflated root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ItemFreeshippingDeliveryBinding((LinearLayout) rootView, tintText,
                valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
