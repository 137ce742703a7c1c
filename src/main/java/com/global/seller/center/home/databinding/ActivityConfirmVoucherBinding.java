/*
 * Binds the activity_confirm_voucher layout: a root LinearLayout with a submit TextView, a voucher
 * head view, an inner info LinearLayout and a title bar. Both inflate overloads end in bind. bind
 * finds those four children by id in order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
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
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityConfirmVoucherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A TextView rather than a button type, found under id add_voucher_submit_bt; no click
     * handling is attached here.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * Found under id campaign_voucher_head; the layout must declare a CampaignVoucherHeadView
     * there, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CampaignVoucherHeadView voucherHead;

    /**
     * A nested LinearLayout found under campaign_voucher_info_layout. It is a separate view from
     * rootView even though both have the same type.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LazadaTitleBar titleBar;

    public ActivityConfirmVoucherBinding(@NonNull LinearLayout rootView,
            @NonNull TextView submitButton, @NonNull CampaignVoucherHeadView voucherHead,
            @NonNull LinearLayout infoLayout, @NonNull LazadaTitleBar titleBar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.voucherHead = voucherHead;
        this.infoLayout = infoLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller is responsible for attaching getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning the layout's own root for bind.
        View root = inflater.inflate(HomeResources.Layout.activity_confirm_voucher, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmVoucherBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // The order is submit button, head, info layout, title bar. If the head and the title bar
        // were both missing, the message would name campaign_voucher_head, the second id checked.
        missingId: {
            id = HomeResources.Id.add_voucher_submit_bt;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_voucher_head;
            CampaignVoucherHeadView voucherHead = ViewBindings.findChildViewById(rootView, id);
            if (voucherHead == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_voucher_info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_voucher_titlebar;
            LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ActivityConfirmVoucherBinding((LinearLayout) rootView, submitButton,
                    voucherHead, infoLayout, titleBar);
        }
        // Turns the failed numeric id into its resource name so the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
