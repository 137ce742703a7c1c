/*
 * Binds the ads_item_top_up_amount layout, whose root is itself a MaterialButton, so no child
 * lookup takes place. bind sets both rootView and button from that one root, so through bind they
 * are the same object.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsItemTopUpAmountBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    @NonNull
    public final MaterialButton button;

    public AdsItemTopUpAmountBinding(@NonNull MaterialButton rootView,
            @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the button itself. Attaching happens
        // next, only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_top_up_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemTopUpAmountBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the layout root is not a MaterialButton. No id
        // lookup runs because the button is the root.
        MaterialButton button = (MaterialButton) rootView;

        return new AdsItemTopUpAmountBinding((MaterialButton) rootView, button);
    }
}
