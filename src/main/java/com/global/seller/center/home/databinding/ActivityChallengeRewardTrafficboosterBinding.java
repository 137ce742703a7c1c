/*
 * Binds the views of the activity_challenge_reward_trafficbooster layout to typed final fields, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate overloads, which end in bind, or pass an already inflated root straight to
 * bind. bind looks up seven child views by id in a fixed order. It builds the instance only when
 * all seven are found, and otherwise throws a NullPointerException naming the first absent id. The
 * root must be a LinearLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ActivityChallengeRewardTrafficboosterBinding implements ViewBinding {
    /**
     * The layout's root view; getRoot returns it, and every lookup in bind searches the views
     * beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView appliedTitle;

    @NonNull
    public final RoundImageView guideBg;

    @NonNull
    public final TextView guideContent;

    @NonNull
    public final ImageView guideTitle;

    /**
     * Found under id challenge_reward_booster_list; this class sets no adapter or layout manager
     * on it, so the list stays empty until a caller does.
     */
    @NonNull
    public final RecyclerView boosterList;

    @NonNull
    public final TextView totalTitle;

    /**
     * Found under id nsmd_challenge_rewards_traffic_booster_title, unlike the other six children,
     * whose ids share the challenge_reward_booster prefix.
     */
    @NonNull
    public final LazadaTitleBar titleBar;

    /**
     * Stores the given views without checking them; bind is the path that checks each one was
     * actually found in the layout.
     */
    public ActivityChallengeRewardTrafficboosterBinding(@NonNull LinearLayout rootView,
        @NonNull TextView appliedTitle,
        @NonNull RoundImageView guideBg,
        @NonNull TextView guideContent,
        @NonNull ImageView guideTitle,
        @NonNull RecyclerView boosterList,
        @NonNull TextView totalTitle,
        @NonNull LazadaTitleBar titleBar) {
        this.rootView = rootView;
        this.appliedTitle = appliedTitle;
        this.guideBg = guideBg;
        this.guideContent = guideContent;
        this.guideTitle = guideTitle;
        this.boosterList = boosterList;
        this.totalTitle = totalTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeRewardTrafficboosterBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params and no attachment, so the caller
        // must place getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeRewardTrafficboosterBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent. It also makes inflate return the layout's own root rather than parent,
        // which is what bind needs; attaching is done by hand just below.
        View root = inflater.inflate(HomeResources.Layout.activity_challenge_reward_trafficbooster, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChallengeRewardTrafficboosterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // Each step assigns id before searching, so on a break the variable already holds the id
        // that failed. For example, if guideBg and boosterList were both absent, the message would
        // name challenge_reward_booster_guide_bg, because the scan stops at the second check.
        missingId: {
            id = HomeResources.Id.challenge_reward_booster_applied_title;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when nothing has that id.
            TextView appliedTitle = ViewBindings.findChildViewById(rootView, id);
            if (appliedTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_reward_booster_guide_bg;
            RoundImageView guideBg = ViewBindings.findChildViewById(rootView, id);
            if (guideBg == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_reward_booster_guide_content;
            TextView guideContent = ViewBindings.findChildViewById(rootView, id);
            if (guideContent == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_reward_booster_guide_title;
            ImageView guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_reward_booster_list;
            RecyclerView boosterList = ViewBindings.findChildViewById(rootView, id);
            if (boosterList == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_reward_booster_total_title;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.nsmd_challenge_rewards_traffic_booster_title;
            LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityChallengeRewardTrafficboosterBinding((LinearLayout) rootView,
                appliedTitle, guideBg, guideContent, guideTitle, boosterList, totalTitle,
                titleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
