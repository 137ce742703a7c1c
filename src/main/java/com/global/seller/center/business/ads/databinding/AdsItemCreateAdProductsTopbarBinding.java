/*
 * Binds the ads_item_create_ad_products_topbar layout: a RadiusLinearLayout root holding
 * change_btn as an AppCompatButton and count_tv as an AppCompatTextView. Both inflate overloads
 * end in bind. bind finds the two children in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.RadiusLinearLayout;
import com.sc.lazada.R;

public final class AdsItemCreateAdProductsTopbarBinding implements ViewBinding {
    @NonNull
    public final RadiusLinearLayout rootView;

    /**
     * Looked up first, so when both children are missing, the error names change_btn.
     */
    @NonNull
    public final AppCompatButton changeButton;

    @NonNull
    public final AppCompatTextView countText;

    public AdsItemCreateAdProductsTopbarBinding(@NonNull RadiusLinearLayout rootView,
            @NonNull AppCompatButton changeButton, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.countText = countText;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemCreateAdProductsTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemCreateAdProductsTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. Attaching happens
        // next, only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_create_ad_products_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemCreateAdProductsTopbarBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in id.
        int id;
        missingId: {
            id = R.id.change_btn;
            AppCompatButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.count_tv;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The cast runs after both children are found, so a root that is not a
            // RadiusLinearLayout throws ClassCastException rather than the missing-view error.
            return new AdsItemCreateAdProductsTopbarBinding((RadiusLinearLayout) rootView, changeButton,
                    countText);
        }
        // Reached only by break, with id left at the absent child; getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
