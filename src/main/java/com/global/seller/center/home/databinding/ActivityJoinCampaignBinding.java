/*
 * Binds the activity_join_campaign layout: a root LinearLayout with cancel and continue TextViews
 * and a title bar. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * the three children by id in order and builds the binding, or throws a NullPointerException
 * naming the first id not found.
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
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityJoinCampaignBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A TextView found under id join_campaign_cancel_bt; no click listener is set here.
     */
    @NonNull
    public final TextView cancelButton;

    /**
     * A TextView found under id join_campaign_continue_bt; callers attach its behaviour.
     */
    @NonNull
    public final TextView continueButton;

    /**
     * Found under the generic id title_bar, the same id name the growth-list binding uses in its
     * layout.
     */
    @NonNull
    public final LazadaTitleBar titleBar;

    public ActivityJoinCampaignBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelButton, @NonNull TextView continueButton,
            @NonNull LazadaTitleBar titleBar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToRoot false returns the layout's own root for
        // bind.
        View root = inflater.inflate(HomeResources.Layout.activity_join_campaign, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinCampaignBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // The order is cancel, continue, title bar. If continue and the title bar were both
        // missing, the message would name join_campaign_continue_bt.
        missingId: {
            id = HomeResources.Id.join_campaign_cancel_bt;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = HomeResources.Id.join_campaign_continue_bt;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = HomeResources.Id.title_bar;
            LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityJoinCampaignBinding((LinearLayout) rootView, cancelButton,
                    continueButton, titleBar);
        }
        // Turns the failed numeric id into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
