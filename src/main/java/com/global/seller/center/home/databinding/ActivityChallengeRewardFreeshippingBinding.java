/*
 * Inflates the free-shipping challenge reward layout and holds typed references to its
 * LinearLayout root and six children: three TextViews, an ImageView, a RecyclerView and a title
 * bar. The inflate overloads produce the root view and hand it to bind, which looks each child up
 * by ID in field order and builds the instance only when all six are found. If one is missing,
 * bind throws NullPointerException carrying that view's full resource name, so callers never
 * receive a partly filled binding.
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

public final class ActivityChallengeRewardFreeshippingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView challengeRewardBoosterAppliedTitle;

  @NonNull
  public final TextView challengeRewardBoosterGuideContent;

  /**
   * Holds an ImageView, not a TextView like the other title fields.
   */
  @NonNull
  public final ImageView challengeRewardBoosterGuideTitle;

  @NonNull
  public final RecyclerView challengeRewardBoosterList;

  @NonNull
  public final TextView challengeRewardBoosterTotalTitle;

  /**
   * Bound from the ID nsmd_challenge_rewards_traffic_booster_title, not from an ID matching the
   * field name.
   */
  @NonNull
  public final LazadaTitleBar trafficBoosterTitle;

  public ActivityChallengeRewardFreeshippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView challengeRewardBoosterAppliedTitle,
      @NonNull TextView challengeRewardBoosterGuideContent,
      @NonNull ImageView challengeRewardBoosterGuideTitle,
      @NonNull RecyclerView challengeRewardBoosterList,
      @NonNull TextView challengeRewardBoosterTotalTitle,
      @NonNull LazadaTitleBar trafficBoosterTitle) {
    // Assigns references without checking them; only bind guarantees they are non-null.
    this.rootView = rootView;
    this.challengeRewardBoosterAppliedTitle = challengeRewardBoosterAppliedTitle;
    this.challengeRewardBoosterGuideContent = challengeRewardBoosterGuideContent;
    this.challengeRewardBoosterGuideTitle = challengeRewardBoosterGuideTitle;
    this.challengeRewardBoosterList = challengeRewardBoosterList;
    this.challengeRewardBoosterTotalTitle = challengeRewardBoosterTotalTitle;
    this.trafficBoosterTitle = trafficBoosterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeRewardFreeshippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeRewardFreeshippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is attached by addView below when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_challenge_reward_freeshipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeRewardFreeshippingBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's ID, which the code after the block
    // reports.
    int id;
    missingId: {
      id = HomeResources.Id.challenge_reward_booster_applied_title;
      TextView challengeRewardBoosterAppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardBoosterAppliedTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_reward_booster_guide_content;
      TextView challengeRewardBoosterGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardBoosterGuideContent == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_reward_booster_guide_title;
      ImageView challengeRewardBoosterGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardBoosterGuideTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_reward_booster_list;
      RecyclerView challengeRewardBoosterList = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardBoosterList == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_reward_booster_total_title;
      TextView challengeRewardBoosterTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardBoosterTotalTitle == null) {
        break missingId;
      }

      // Last lookup: if only this view is absent, the other five are found and discarded and the
      // message names nsmd_challenge_rewards_traffic_booster_title.
      id = HomeResources.Id.nsmd_challenge_rewards_traffic_booster_title;
      LazadaTitleBar trafficBoosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (trafficBoosterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChallengeRewardFreeshippingBinding((LinearLayout) rootView,
          challengeRewardBoosterAppliedTitle, challengeRewardBoosterGuideContent,
          challengeRewardBoosterGuideTitle, challengeRewardBoosterList,
          challengeRewardBoosterTotalTitle, trafficBoosterTitle);
    }
    // Converts the numeric ID to its resource name so the exception message shows a readable ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
