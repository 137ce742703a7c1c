/*
 * Wraps the ads_layout_statement_payment_method_item layout and holds its root LinearLayout
 * together with nine child views: text views for the value, titles and type, a bottom
 * LinearLayout, a RoundImageView, its FrameLayout holder and a plain line view. The inflate
 * methods inflate the layout detached and pass the root to bind, which checks the nine ids in a
 * fixed order. It builds the holder only when every one is present and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.R;

public final class AdsLayoutStatementPaymentMethodItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Bound to ads_payment_card_value, not to an id named just value, so match fields to ids
     * through bind and not by name.
     */
    @NonNull
    public final TextView value;
    /**
     * Bound to ads_payment_title, while cardTitle below comes from payment_card_title; the two are
     * different views.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleAction;
    @NonNull
    public final TextView type;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * A RoundImageView, so code that uses this field depends on that middleware class being the
     * type declared in the layout.
     */
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final FrameLayout imageLayout;
    /**
     * A plain View found by payment_card_line; any view type with that id is accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView cardTitle;

    /**
     * Arguments follow the same order as the lookups in bind; code calling this directly must keep
     * that order, because most arguments share the TextView type and a swap would still compile.
     */
    public AdsLayoutStatementPaymentMethodItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView value,
            @NonNull TextView title,
            @NonNull TextView titleAction,
            @NonNull TextView type,
            @NonNull LinearLayout bottomLayout,
            @NonNull RoundImageView image,
            @NonNull FrameLayout imageLayout,
            @NonNull View line,
            @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.value = value;
        this.title = title;
        this.titleAction = titleAction;
        this.type = type;
        this.bottomLayout = bottomLayout;
        this.image = image;
        this.imageLayout = imageLayout;
        this.line = line;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsLayoutStatementPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsLayoutStatementPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's root; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.ads_layout_statement_payment_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsLayoutStatementPaymentMethodItemBinding bind(@NonNull View rootView) {
        int id;
missingId: {
            id = R.id.ads_payment_card_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            id = R.id.ads_payment_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.ads_payment_title_action;
            TextView titleAction = ViewBindings.findChildViewById(rootView, id);
            if (titleAction == null) {
                break missingId;
            }
            id = R.id.ads_payment_type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            id = R.id.payment_bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.payment_card_img;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.payment_card_img_layout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }
            id = R.id.payment_card_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.payment_card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the passed view is not a LinearLayout.
            return new AdsLayoutStatementPaymentMethodItemBinding((LinearLayout) rootView, value, title, titleAction, type, bottomLayout, image, imageLayout, line, cardTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
