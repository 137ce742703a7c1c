/*
 * Binds the ads_item_top_up_payment_method layout: a CheckableShapeLinearLayout root holding
 * amount_tv and name_radio. bind finds amount_tv, casts the root into container, then finds
 * name_radio. A missing child throws a NullPointerException naming it. rootView and container both
 * come from the root, so through bind they are one object.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.CheckableShapeLinearLayout;
import com.sc.lazada.R;

public final class AdsItemTopUpPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final CheckableShapeLinearLayout rootView;

    @NonNull
    public final AppCompatTextView amountText;

    /**
     * Set from the root itself, not from a child id, so no lookup for it can fail.
     */
    @NonNull
    public final CheckableShapeLinearLayout container;

    @NonNull
    public final AppCompatRadioButton nameRadio;

    public AdsItemTopUpPaymentMethodBinding(@NonNull CheckableShapeLinearLayout rootView,
            @NonNull AppCompatTextView amountText, @NonNull CheckableShapeLinearLayout container,
            @NonNull AppCompatRadioButton nameRadio) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.container = container;
        this.nameRadio = nameRadio;
    }

    @Override
    @NonNull
    public CheckableShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not the parent. Attaching
        // follows only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_top_up_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemTopUpPaymentMethodBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in id.
        int id;
        missingId: {
            id = R.id.amount_tv;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // This cast sits between the two lookups. If amount_tv is present but the root is of
            // another type, it throws ClassCastException before name_radio is checked.
            CheckableShapeLinearLayout container = (CheckableShapeLinearLayout) rootView;

            id = R.id.name_radio;
            AppCompatRadioButton nameRadio = ViewBindings.findChildViewById(rootView, id);
            if (nameRadio == null) {
                break missingId;
            }

            return new AdsItemTopUpPaymentMethodBinding((CheckableShapeLinearLayout) rootView,
                    amountText, container, nameRadio);
        }
        // For example, amount_tv present and name_radio absent leaves id at name_radio, so the
        // message carries name_radio's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
