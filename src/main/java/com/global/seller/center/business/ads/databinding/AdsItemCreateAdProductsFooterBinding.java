/*
 * Binds the ads_item_create_ad_products_footer layout, whose RadiusLinearLayout root is the only
 * view the binding holds, because no children are looked up.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.globalui.base.view.RadiusLinearLayout;
import com.sc.lazada.R;

public final class AdsItemCreateAdProductsFooterBinding implements ViewBinding {
    @NonNull
    public final RadiusLinearLayout rootView;

    public AdsItemCreateAdProductsFooterBinding(@NonNull RadiusLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemCreateAdProductsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemCreateAdProductsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the returned view is the layout root and not the parent. Attaching
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_create_ad_products_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemCreateAdProductsFooterBinding bind(@NonNull View rootView) {
        // With no child ids to look up, bind's only checks are this null test and the cast below.
        // The cast throws ClassCastException if the root is not a RadiusLinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdsItemCreateAdProductsFooterBinding((RadiusLinearLayout) rootView);
    }
}
