/*
 * Holds typed references to the views of one challenge list row, so callers can fill the row
 * without repeated lookups. A caller either gets an instance through inflate, which builds the
 * layout and hands the new root to bind, or calls bind directly on a root it already has. bind
 * looks up fourteen child views by resource ID in a fixed order. It returns a binding holding all
 * of them, or throws naming the first ID it could not find. All fields are final, so each keeps
 * the view it was given at construction.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

/**
 * Implements ViewBinding so code that only knows that interface can reach the row's top view
 * through getRoot.
 */
public final class ItemNsmdChallengeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView challengeTag;

  @NonNull
  public final TextView itemNsmdChallengeActionButton;

  @NonNull
  public final RelativeLayout itemNsmdChallengeBonusAndTagLayout;

  @NonNull
  public final TextView itemNsmdChallengeBonusAndTimeTv;

  @NonNull
  public final LinearLayout itemNsmdChallengeBonusReward;

  @NonNull
  public final TextView itemNsmdChallengeCompleteTag;

  /**
   * Declared as RoundImageView, so the view found under item_nsmd_challenge_img must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView itemNsmdChallengeImg;

  @NonNull
  public final TextView itemNsmdChallengeMainTitle;

  @NonNull
  public final LinearLayout itemNsmdChallengeProgressLayout;

  @NonNull
  public final TextView itemNsmdChallengeProgressText;

  @NonNull
  public final TextView itemNsmdChallengeTitle;

  @NonNull
  public final TextView itemNsmdChallengeViewRewards;

  @NonNull
  public final LinearLayout itemNsmdWidgetChallengeCompleteTag;

  /**
   * Looked up last in bind, so it is only checked once the other thirteen lookups have succeeded.
   */
  @NonNull
  public final ProgressBar itemNsmdWidgetChallengeProcessBar;

  public ItemNsmdChallengeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView challengeTag, @NonNull TextView itemNsmdChallengeActionButton,
      @NonNull RelativeLayout itemNsmdChallengeBonusAndTagLayout,
      @NonNull TextView itemNsmdChallengeBonusAndTimeTv,
      @NonNull LinearLayout itemNsmdChallengeBonusReward,
      @NonNull TextView itemNsmdChallengeCompleteTag, @NonNull RoundImageView itemNsmdChallengeImg,
      @NonNull TextView itemNsmdChallengeMainTitle,
      @NonNull LinearLayout itemNsmdChallengeProgressLayout,
      @NonNull TextView itemNsmdChallengeProgressText, @NonNull TextView itemNsmdChallengeTitle,
      @NonNull TextView itemNsmdChallengeViewRewards,
      @NonNull LinearLayout itemNsmdWidgetChallengeCompleteTag,
      @NonNull ProgressBar itemNsmdWidgetChallengeProcessBar) {
    this.rootView = rootView;
    this.challengeTag = challengeTag;
    this.itemNsmdChallengeActionButton = itemNsmdChallengeActionButton;
    this.itemNsmdChallengeBonusAndTagLayout = itemNsmdChallengeBonusAndTagLayout;
    this.itemNsmdChallengeBonusAndTimeTv = itemNsmdChallengeBonusAndTimeTv;
    this.itemNsmdChallengeBonusReward = itemNsmdChallengeBonusReward;
    this.itemNsmdChallengeCompleteTag = itemNsmdChallengeCompleteTag;
    this.itemNsmdChallengeImg = itemNsmdChallengeImg;
    this.itemNsmdChallengeMainTitle = itemNsmdChallengeMainTitle;
    this.itemNsmdChallengeProgressLayout = itemNsmdChallengeProgressLayout;
    this.itemNsmdChallengeProgressText = itemNsmdChallengeProgressText;
    this.itemNsmdChallengeTitle = itemNsmdChallengeTitle;
    this.itemNsmdChallengeViewRewards = itemNsmdChallengeViewRewards;
    this.itemNsmdWidgetChallengeCompleteTag = itemNsmdWidgetChallengeCompleteTag;
    this.itemNsmdWidgetChallengeProcessBar = itemNsmdWidgetChallengeProcessBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNsmdChallengeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNsmdChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.item_nsmd_challenge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child makes bind throw even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemNsmdChallengeListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID whose view was missing, and
    // the error message can name it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so the return
    // inside runs only when all fourteen views were found.
    missingId: {
      id = HomeResources.Id.item_challenge_tag;
      // findChildViewById searches the views below rootView, not rootView itself, so an ID on the
      // root would not match.
      TextView challengeTag = ViewBindings.findChildViewById(rootView, id);
      if (challengeTag == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_action_button;
      TextView itemNsmdChallengeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeActionButton == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_bonus_and_tag_layout;
      RelativeLayout itemNsmdChallengeBonusAndTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeBonusAndTagLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_bonus_and_time_tv;
      TextView itemNsmdChallengeBonusAndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeBonusAndTimeTv == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_bonus_reward;
      LinearLayout itemNsmdChallengeBonusReward = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeBonusReward == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_complete_tag;
      TextView itemNsmdChallengeCompleteTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeCompleteTag == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_img;
      RoundImageView itemNsmdChallengeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeImg == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_main_title;
      TextView itemNsmdChallengeMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeMainTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_progress_layout;
      LinearLayout itemNsmdChallengeProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeProgressLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_progress_text;
      TextView itemNsmdChallengeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeProgressText == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_title;
      TextView itemNsmdChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_challenge_view_rewards;
      TextView itemNsmdChallengeViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdChallengeViewRewards == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_complete_tag;
      LinearLayout itemNsmdWidgetChallengeCompleteTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeCompleteTag == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_process_bar;
      ProgressBar itemNsmdWidgetChallengeProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeProcessBar == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemNsmdChallengeListBinding((RelativeLayout) rootView, challengeTag,
          itemNsmdChallengeActionButton, itemNsmdChallengeBonusAndTagLayout,
          itemNsmdChallengeBonusAndTimeTv, itemNsmdChallengeBonusReward,
          itemNsmdChallengeCompleteTag, itemNsmdChallengeImg, itemNsmdChallengeMainTitle,
          itemNsmdChallengeProgressLayout, itemNsmdChallengeProgressText, itemNsmdChallengeTitle,
          itemNsmdChallengeViewRewards, itemNsmdWidgetChallengeCompleteTag,
          itemNsmdWidgetChallengeProcessBar);
    }
    // Turns the numeric ID left in id into its resource name. For example, if
    // item_nsmd_challenge_img is missing, the lookups stop there and the message names that ID,
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
