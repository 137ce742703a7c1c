/*
 * Wraps one voucher list row, a LinearLayout root with eight child views, so callers read fields
 * instead of searching the view tree. Either inflate method loads the layout and passes its root
 * to bind. bind looks up every child by id in a fixed order and builds the object only when all
 * eight are found. bind can also wrap a row inflated elsewhere. All fields are final and set once,
 * so a binding stays tied to the views it was built from.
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
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ItemVoucherListItemBinding implements ViewBinding {
    /**
     * The same object getRoot returns, typed as LinearLayout because bind casts the root to that
     * type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View bottomSplit;

    @NonNull
    public final TextView channel;

    @NonNull
    public final TextView discountType;

    @NonNull
    public final RoundImageView img;

    @NonNull
    public final TextView qty;

    @NonNull
    public final TextView qtyPre;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    /**
     * Stores the views as given without checking them; only bind confirms that they come from a
     * complete layout.
     */
    public ItemVoucherListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomSplit,
            @NonNull TextView channel, @NonNull TextView discountType, @NonNull RoundImageView img,
            @NonNull TextView qty, @NonNull TextView qtyPre, @NonNull TextView status,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSplit = bottomSplit;
        this.channel = channel;
        this.discountType = discountType;
        this.img = img;
        this.qty = qty;
        this.qtyPre = qtyPre;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout params on the root are not built for any container.
     */
    @NonNull
    public static ItemVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below; if
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(HomeResources.Layout2.item_voucher_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each lookup searches only below rootView. For example, if voucher_item_bottom_split is
        // found but voucher_item_channel is not, the block ends with id set to
        // voucher_item_channel, and the six later ids are never searched.
        missingId: {
            id = HomeResources.Id.voucher_item_bottom_split;
            View bottomSplit = ViewBindings.findChildViewById(rootView, id);
            if (bottomSplit == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_channel;
            TextView channel = ViewBindings.findChildViewById(rootView, id);
            if (channel == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_discount_type;
            TextView discountType = ViewBindings.findChildViewById(rootView, id);
            if (discountType == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_img;
            RoundImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_qty;
            TextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_qty_pre;
            TextView qtyPre = ViewBindings.findChildViewById(rootView, id);
            if (qtyPre == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = HomeResources.Id.voucher_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new ItemVoucherListItemBinding((LinearLayout) rootView, bottomSplit, channel,
                    discountType, img, qty, qtyPre, status, title);
        }
        // getResourceName gives a name in package:id/entry form, so a missing title view produces
        // a message ending in id/voucher_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
