/*
 * Wraps a drop-down row with a CheckableLinearLayout root and two text views, a title and a
 * description. inflate loads the layout and passes the root to bind. bind looks up the description
 * first and then the title, and builds the binding only when both exist.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.CheckableLinearLayout;
import com.global.seller.center.home.HomeResources;

public final class ItemVoucherSpinnerWithDescDropDownItemViewBinding implements ViewBinding {
    @NonNull
    public final CheckableLinearLayout rootView;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatTextView titleTv;

    public ItemVoucherSpinnerWithDescDropDownItemViewBinding(
            @NonNull CheckableLinearLayout rootView, @NonNull AppCompatTextView descTv,
            @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public CheckableLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherSpinnerWithDescDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherSpinnerWithDescDropDownItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the view is added to parent afterwards if asked, which
        // needs parent to be non-null.
        View root = inflater.inflate(
                HomeResources.Layout2.item_voucher_spinner_with_desc_drop_down_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherSpinnerWithDescDropDownItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // desc_tv is searched first, so a row missing both views reports desc_tv, and a row
            // missing only title_tv reports title_tv.
            id = HomeResources.Id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = HomeResources.Id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CheckableLinearLayout.
            return new ItemVoucherSpinnerWithDescDropDownItemViewBinding((CheckableLinearLayout) rootView,
                    descTv, titleTv);
        }
        // getResourceName yields a name in package:id/entry form, so the message ends with, for
        // example, id/desc_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
