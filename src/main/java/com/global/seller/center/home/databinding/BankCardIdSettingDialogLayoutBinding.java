/*
 * Binds the bank-card setting dialog layout to a holder exposing its close ImageView, the desc and
 * go_btn texts and the title. inflate builds the tree from the layout resource and forwards the
 * root to bind. bind resolves the four children by id in a fixed order and builds the holder only
 * when all are found. A missing child stops the search at once and raises a NullPointerException
 * naming that resource, so code holding a returned binding can rely on every field being non-null.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class BankCardIdSettingDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView goBtn;

    @NonNull
    public final TextView title;

    public BankCardIdSettingDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeBtn, @NonNull TextView desc, @NonNull TextView goBtn,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.desc = desc;
        this.goBtn = goBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankCardIdSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankCardIdSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The root is added to the parent only when attachToParent is true.
        View root = inflater.inflate(HomeResources.Layout2.bank_card_id_setting_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankCardIdSettingDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close_btn, desc, go_btn, title. If desc is absent, go_btn and title are
        // never searched, and the message names desc.
        missingId: {
            id = HomeResources.Id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = HomeResources.Id.go_btn;
            TextView goBtn = ViewBindings.findChildViewById(rootView, id);
            if (goBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type throws ClassCastException
            // here, after all four children were already found.
            return new BankCardIdSettingDialogLayoutBinding((LinearLayout) rootView, closeBtn, desc,
                    goBtn, title);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
