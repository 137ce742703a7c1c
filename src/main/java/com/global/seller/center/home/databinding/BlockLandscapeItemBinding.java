/*
 * Binds one landscape dashboard item whose root is a BlockDashParent. The item holds two number
 * texts, numberSub and numberTitle, plus two currency texts inside their parent LinearLayout, a
 * MyLineChar and a yesterday-date text. inflate builds the tree from the layout resource and hands
 * the root to bind. bind checks seven ids in sequence and either returns the filled holder or
 * throws a NullPointerException naming the first id it could not find. The holder only references
 * these views and keeps no other state.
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
import com.global.seller.center.home.widgets.dashboard.BlockDashParent;
import com.global.seller.center.home.widgets.dashboard.MyLineChar;

/**
 * getRoot returns the BlockDashParent subtype rather than plain View, so callers can use that
 * type's methods without casting.
 */
public final class BlockLandscapeItemBinding implements ViewBinding {
    @NonNull
    public final BlockDashParent rootView;

    @NonNull
    public final TextView numberCurrency0;

    @NonNull
    public final TextView numberCurrency1;

    @NonNull
    public final LinearLayout numberCurrencyParent;

    @NonNull
    public final MyLineChar numberImage;

    @NonNull
    public final TextView numberSub;

    @NonNull
    public final TextView numberTitle;

    @NonNull
    public final TextView txtYesterdayDate;

    public BlockLandscapeItemBinding(@NonNull BlockDashParent rootView,
            @NonNull TextView numberCurrency0, @NonNull TextView numberCurrency1,
            @NonNull LinearLayout numberCurrencyParent, @NonNull MyLineChar numberImage,
            @NonNull TextView numberSub, @NonNull TextView numberTitle,
            @NonNull TextView txtYesterdayDate) {
        this.rootView = rootView;
        this.numberCurrency0 = numberCurrency0;
        this.numberCurrency1 = numberCurrency1;
        this.numberCurrencyParent = numberCurrencyParent;
        this.numberImage = numberImage;
        this.numberSub = numberSub;
        this.numberTitle = numberTitle;
        this.txtYesterdayDate = txtYesterdayDate;
    }

    @Override
    @NonNull
    public BlockDashParent getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockLandscapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The root is added to the parent afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(HomeResources.Layout2.block_landscape_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockLandscapeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are checked in declared order, from number_currency_0 to txt_yesterday_date. If
            // number_sub is missing, the first four lookups succeed and the message names
            // number_sub.
            id = HomeResources.Id.number_currency_0;
            TextView numberCurrency0 = ViewBindings.findChildViewById(rootView, id);
            if (numberCurrency0 == null) {
                break missingId;
            }

            id = HomeResources.Id.number_currency_1;
            TextView numberCurrency1 = ViewBindings.findChildViewById(rootView, id);
            if (numberCurrency1 == null) {
                break missingId;
            }

            id = HomeResources.Id.number_currency_parent;
            LinearLayout numberCurrencyParent = ViewBindings.findChildViewById(rootView, id);
            if (numberCurrencyParent == null) {
                break missingId;
            }

            id = HomeResources.Id.number_image;
            // findChildViewById is generic, so assigning its result to MyLineChar inserts a cast.
            // A view of another class under number_image throws ClassCastException rather than
            // reaching the missing-id path.
            MyLineChar numberImage = ViewBindings.findChildViewById(rootView, id);
            if (numberImage == null) {
                break missingId;
            }

            id = HomeResources.Id.number_sub;
            TextView numberSub = ViewBindings.findChildViewById(rootView, id);
            if (numberSub == null) {
                break missingId;
            }

            id = HomeResources.Id.number_title;
            TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
            if (numberTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.txt_yesterday_date;
            TextView txtYesterdayDate = ViewBindings.findChildViewById(rootView, id);
            if (txtYesterdayDate == null) {
                break missingId;
            }

            // This cast requires the layout's top element to be a BlockDashParent, otherwise
            // ClassCastException is thrown here after all seven children were found.
            return new BlockLandscapeItemBinding((BlockDashParent) rootView, numberCurrency0,
                    numberCurrency1, numberCurrencyParent, numberImage, numberSub, numberTitle,
                    txtYesterdayDate);
        }
        // Only the id that broke out of the block is reported. Views later in the order may be
        // missing as well, without being named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
