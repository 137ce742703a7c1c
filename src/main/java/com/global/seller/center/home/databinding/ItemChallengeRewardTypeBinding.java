/*
 * Holds direct references to the views of one inflated reward-type row: its RelativeLayout root, a
 * RoundImageView and an inner RelativeLayout. Both inflate overloads inflate the layout and pass
 * its root to bind, which can also be called on a view inflated elsewhere. bind looks up each
 * child by ID in a fixed order and builds the binding only when all of them are present. The first
 * absent child ends the lookup with a NullPointerException naming that child's resource.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ItemChallengeRewardTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundImageView rewardImage;

    @NonNull
    public final RelativeLayout rewardLayout;

    public ItemChallengeRewardTypeBinding(@NonNull RelativeLayout rootView,
        @NonNull RoundImageView rewardImage, @NonNull RelativeLayout rewardLayout) {
        this.rootView = rootView;
        this.rewardImage = rewardImage;
        this.rewardLayout = rewardLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChallengeRewardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChallengeRewardTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // attachToParent is false here so that the returned view is the layout's own root rather
        // than the parent; the add happens below instead.
        View root = inflater.inflate(HomeResources.Layout2.item_challenge_reward_type, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChallengeRewardTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id on the first child
        // that was not found. For example, with the image absent the message names
        // item_challenge_reward_type_img and the layout lookup never runs.
        missingId: {
            id = HomeResources.Id.item_challenge_reward_type_img;
            RoundImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = HomeResources.Id.item_challenge_reward_type_img_layout;
            RelativeLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemChallengeRewardTypeBinding((RelativeLayout) rootView, rewardImage,
                rewardLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
