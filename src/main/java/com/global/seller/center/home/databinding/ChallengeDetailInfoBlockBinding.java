/*
 * Binds the challenge detail info block. Its LinearLayout root holds the title, description and
 * time text, the reward title and content, two label containers and a ChallengeCountdownTimer
 * view. The inflate overloads build the tree and pass its root to bind. bind resolves all eight
 * children in a fixed order and returns the holder only if every one is present; otherwise it
 * throws, naming the first missing ID.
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
import com.global.seller.center.home.growthcenter.ChallengeCountdownTimer;

public final class ChallengeDetailInfoBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView rewardContent;

  @NonNull
  public final LinearLayout rewardLabel;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final LinearLayout timeLabel;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ChallengeCountdownTimer countdownTimer;

  public ChallengeDetailInfoBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView rewardContent,
      @NonNull LinearLayout rewardLabel, @NonNull TextView rewardTitle,
      @NonNull LinearLayout timeLabel, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull ChallengeCountdownTimer countdownTimer) {
    this.rootView = rootView;
    this.description = description;
    this.rewardContent = rewardContent;
    this.rewardLabel = rewardLabel;
    this.rewardTitle = rewardTitle;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.title = title;
    this.countdownTimer = countdownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.challenge_detail_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailInfoBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order description, reward content, reward label, reward title, time
    // label, time text, title, countdown timer. id is reassigned before each one, so a break
    // reports the earliest missing child in that order.
    missingId: {
      id = HomeResources.Id.challenge_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_detail_reward_content;
      TextView rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      // rewardLabel and timeLabel are LinearLayouts, not TextViews. The generic lookup result is
      // cast to the declared variable type on assignment, so a child of another class at this ID
      // throws ClassCastException rather than producing the missing-ID message.
      id = HomeResources.Id.challenge_detail_reward_label;
      LinearLayout rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_detail_reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_detail_time_label;
      LinearLayout timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = HomeResources.Id.challenge_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = HomeResources.Id.countdown_timer;
      ChallengeCountdownTimer countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all eight children have been found.
      return new ChallengeDetailInfoBlockBinding((LinearLayout) rootView, description,
          rewardContent, rewardLabel, rewardTitle, timeLabel, timeText, title, countdownTimer);
    }
    // For example, if everything up to the title is found but countdown_timer is absent, id still
    // holds HomeResources.Id.countdown_timer, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
