/*
 * Holds direct references to the views of one inflated challenge-history row: its RelativeLayout
 * root, a status TextView, a RoundImageView head image and a title TextView. inflate builds the
 * layout and hands its root to bind, which can also be called on a view inflated elsewhere. bind
 * checks the status view, then the head, then the title, and builds the binding only when all
 * three are found. Otherwise it throws a NullPointerException naming the first ID that was absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ItemHistoryChallengeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView challengeHistoryItemStatus;

    @NonNull
    public final RoundImageView historyItemHead;

    @NonNull
    public final TextView historyItemTitle;

    public ItemHistoryChallengeBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView challengeHistoryItemStatus,
        @NonNull RoundImageView historyItemHead, @NonNull TextView historyItemTitle) {
        this.rootView = rootView;
        this.challengeHistoryItemStatus = challengeHistoryItemStatus;
        this.historyItemHead = historyItemHead;
        this.historyItemTitle = historyItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryChallengeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Passing false means the inflater
        // returns the row's own root, which bind needs; attaching is done below.
        View root = inflater.inflate(HomeResources.Layout2.item_history_challenge, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryChallengeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so a break reports the first missing
        // view. For example, with only history_item_title absent, the status and head lookups
        // succeed, the third check breaks, and the message names history_item_title.
        missingId: {
            id = HomeResources.Id.challenge_history_item_status;
            TextView challengeHistoryItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (challengeHistoryItemStatus == null) {
                break missingId;
            }

            id = HomeResources.Id.history_item_head;
            RoundImageView historyItemHead = ViewBindings.findChildViewById(rootView, id);
            if (historyItemHead == null) {
                break missingId;
            }

            id = HomeResources.Id.history_item_title;
            TextView historyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyItemTitle == null) {
                break missingId;
            }

            // All three children are non-null at this point. The root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ItemHistoryChallengeBinding((RelativeLayout) rootView,
                challengeHistoryItemStatus, historyItemHead, historyItemTitle);
        }
        // getResourceName converts the integer ID into its full resource name so that the
        // exception message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
