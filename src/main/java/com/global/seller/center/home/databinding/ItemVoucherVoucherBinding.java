/*
 * Wraps one voucher card: a LinearLayout root holding six text views (name, code, tag, time,
 * channel and description), three buttons (view, share and deactivate-or-activate), a LinearLayout
 * held as buttonLayout, a divider and two spaces. inflate loads the layout and passes its root to
 * bind. bind looks up the thirteen children in alphabetical id order and returns a binding only
 * when all are found. The fields are final and set once in the constructor, so a binding stays
 * tied to one card; bind can also wrap a card inflated elsewhere.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemVoucherVoucherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatTextView channelTv;

    @NonNull
    public final AppCompatTextView codeTv;

    @NonNull
    public final AppCompatButton deactivateOrActivateBtn;

    @NonNull
    public final AppCompatTextView descTv;

    /**
     * Typed as plain View, so bind accepts whatever view class carries the divider id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatButton shareBtn;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tagTv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final AppCompatButton viewBtn;

    /**
     * Stores the root and all thirteen views without checks; bind is the path that confirms they
     * all exist.
     */
    public ItemVoucherVoucherBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
            @NonNull LinearLayout buttonLayout, @NonNull AppCompatTextView channelTv,
            @NonNull AppCompatTextView codeTv, @NonNull AppCompatButton deactivateOrActivateBtn,
            @NonNull AppCompatTextView descTv, @NonNull View divider,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatButton shareBtn,
            @NonNull Space space, @NonNull AppCompatTextView tagTv, @NonNull AppCompatTextView timeTv,
            @NonNull AppCompatButton viewBtn) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.buttonLayout = buttonLayout;
        this.channelTv = channelTv;
        this.codeTv = codeTv;
        this.deactivateOrActivateBtn = deactivateOrActivateBtn;
        this.descTv = descTv;
        this.divider = divider;
        this.nameTv = nameTv;
        this.shareBtn = shareBtn;
        this.space = space;
        this.tagTv = tagTv;
        this.timeTv = timeTv;
        this.viewBtn = viewBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params on the root that depend on a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attachToParent true adds the view by hand and
        // so needs a non-null parent.
        View root = inflater.inflate(HomeResources.Layout2.item_voucher_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherVoucherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The checks run in declaration order, so the reported id is always the earliest missing
        // one: a card lacking both share_btn and view_btn reports share_btn. Each lookup searches
        // only below rootView, so ids that other layouts also use, such as desc_tv or tag_tv, do
        // not interfere.
        missingId: {
            id = HomeResources.Id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = HomeResources.Id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.channel_tv;
            AppCompatTextView channelTv = ViewBindings.findChildViewById(rootView, id);
            if (channelTv == null) {
                break missingId;
            }

            id = HomeResources.Id.code_tv;
            AppCompatTextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = HomeResources.Id.deactivate_or_activate_btn;
            AppCompatButton deactivateOrActivateBtn = ViewBindings.findChildViewById(rootView, id);
            if (deactivateOrActivateBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = HomeResources.Id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = HomeResources.Id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = HomeResources.Id.share_btn;
            AppCompatButton shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.space;
            // space and bottom_space are different ids, and both must be present; missing either
            // one fails the bind.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = HomeResources.Id.tag_tv;
            AppCompatTextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            id = HomeResources.Id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = HomeResources.Id.view_btn;
            AppCompatButton viewBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all thirteen
            // children were found.
            return new ItemVoucherVoucherBinding((LinearLayout) rootView, bottomSpace, buttonLayout,
                    channelTv, codeTv, deactivateOrActivateBtn, descTv, divider, nameTv, shareBtn,
                    space, tagTv, timeTv, viewBtn);
        }
        // The resource name has the form package:id/entry, so a missing time_tv produces a message
        // ending in id/time_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
