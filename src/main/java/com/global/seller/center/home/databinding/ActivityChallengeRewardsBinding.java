/*
 * Binds the activity_challenge_rewards layout's root LinearLayout, a RecyclerView and a title bar
 * to final fields. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up the two children by id and either builds the binding or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityChallengeRewardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id nsmd_challenge_rewards_list; no adapter or layout manager is set here, so
     * callers supply them before the list shows anything.
     */
    @NonNull
    public final RecyclerView rewardsList;

    @NonNull
    public final LazadaTitleBar titleBar;

    public ActivityChallengeRewardsBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView rewardsList,
        @NonNull LazadaTitleBar titleBar) {
        this.rootView = rootView;
        this.rewardsList = rewardsList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must attach getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeRewardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params; attachment happens below, so the
        // returned view is the layout's own root.
        View root = inflater.inflate(HomeResources.Layout.activity_challenge_rewards, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChallengeRewardsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // The list is checked before the title bar, so if both are missing the message names
        // nsmd_challenge_rewards_list and never reaches the second lookup.
        missingId: {
            id = HomeResources.Id.nsmd_challenge_rewards_list;
            RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
            if (rewardsList == null) {
                break missingId;
            }

            id = HomeResources.Id.nsmd_challenge_rewards_title;
            LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityChallengeRewardsBinding((LinearLayout) rootView, rewardsList,
                titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
