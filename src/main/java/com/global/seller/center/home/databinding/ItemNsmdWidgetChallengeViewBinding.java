/*
 * Holds typed references to the views of the widget challenge card. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up eleven child views by
 * ID in a fixed order and returns a binding only when every one is found; otherwise it throws
 * naming the first missing ID. Fields are final and set once, by the constructor.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

/**
 * getRoot returns the RelativeLayout root, so code that only knows ViewBinding can reach the
 * card's top view.
 */
public final class ItemNsmdWidgetChallengeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemNsmdWidgetChallengeAnim;

  @NonNull
  public final TextView itemNsmdWidgetChallengeCheckReward;

  @NonNull
  public final TextView itemNsmdWidgetChallengeContent;

  @NonNull
  public final TextView itemNsmdWidgetChallengeJoin;

  @NonNull
  public final LinearLayout itemNsmdWidgetChallengeLayout;

  /**
   * Typed as ImageView, so any ImageView subclass under item_nsmd_widget_challenge_logo is
   * accepted.
   */
  @NonNull
  public final ImageView itemNsmdWidgetChallengeLogo;

  @NonNull
  public final RelativeLayout itemNsmdWidgetChallengeLogoLayout;

  @NonNull
  public final TextView itemNsmdWidgetChallengeTag;

  @NonNull
  public final TextView itemNsmdWidgetChallengeTimeAndBonus;

  @NonNull
  public final LinearLayout itemNsmdWidgetChallengeTimeLayout;

  @NonNull
  public final TextView itemNsmdWidgetChallengeTitle;

  /**
   * Accepts the eleven views without checking them; bind passes them in only after each lookup
   * returned non-null.
   */
  public ItemNsmdWidgetChallengeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemNsmdWidgetChallengeAnim,
      @NonNull TextView itemNsmdWidgetChallengeCheckReward,
      @NonNull TextView itemNsmdWidgetChallengeContent, @NonNull TextView itemNsmdWidgetChallengeJoin,
      @NonNull LinearLayout itemNsmdWidgetChallengeLayout,
      @NonNull ImageView itemNsmdWidgetChallengeLogo,
      @NonNull RelativeLayout itemNsmdWidgetChallengeLogoLayout,
      @NonNull TextView itemNsmdWidgetChallengeTag,
      @NonNull TextView itemNsmdWidgetChallengeTimeAndBonus,
      @NonNull LinearLayout itemNsmdWidgetChallengeTimeLayout,
      @NonNull TextView itemNsmdWidgetChallengeTitle) {
    this.rootView = rootView;
    this.itemNsmdWidgetChallengeAnim = itemNsmdWidgetChallengeAnim;
    this.itemNsmdWidgetChallengeCheckReward = itemNsmdWidgetChallengeCheckReward;
    this.itemNsmdWidgetChallengeContent = itemNsmdWidgetChallengeContent;
    this.itemNsmdWidgetChallengeJoin = itemNsmdWidgetChallengeJoin;
    this.itemNsmdWidgetChallengeLayout = itemNsmdWidgetChallengeLayout;
    this.itemNsmdWidgetChallengeLogo = itemNsmdWidgetChallengeLogo;
    this.itemNsmdWidgetChallengeLogoLayout = itemNsmdWidgetChallengeLogoLayout;
    this.itemNsmdWidgetChallengeTag = itemNsmdWidgetChallengeTag;
    this.itemNsmdWidgetChallengeTimeAndBonus = itemNsmdWidgetChallengeTimeAndBonus;
    this.itemNsmdWidgetChallengeTimeLayout = itemNsmdWidgetChallengeTimeLayout;
    this.itemNsmdWidgetChallengeTitle = itemNsmdWidgetChallengeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNsmdWidgetChallengeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNsmdWidgetChallengeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.item_nsmd_widget_challenge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ItemNsmdWidgetChallengeViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it holds the failing ID whenever control leaves the labeled block
    // early.
    int id;
    // A break from any null check jumps past the return to the error code below; reaching the
    // return means all eleven views were found.
    missingId: {
      id = HomeResources.Id.item_nsmd_widget_challenge_anim;
      // Searches only the views below rootView; the root's own ID is not considered.
      RoundImageView itemNsmdWidgetChallengeAnim = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeAnim == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_check_reward;
      TextView itemNsmdWidgetChallengeCheckReward = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeCheckReward == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_content;
      TextView itemNsmdWidgetChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeContent == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_join;
      TextView itemNsmdWidgetChallengeJoin = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeJoin == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_layout;
      LinearLayout itemNsmdWidgetChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_logo;
      ImageView itemNsmdWidgetChallengeLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_logo_layout;
      RelativeLayout itemNsmdWidgetChallengeLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeLogoLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_tag;
      TextView itemNsmdWidgetChallengeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeTag == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_time_and_bonus;
      TextView itemNsmdWidgetChallengeTimeAndBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeTimeAndBonus == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_time_layout;
      LinearLayout itemNsmdWidgetChallengeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeTimeLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.item_nsmd_widget_challenge_title;
      TextView itemNsmdWidgetChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNsmdWidgetChallengeTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // fails with ClassCastException rather than with the missing-view message.
      return new ItemNsmdWidgetChallengeViewBinding((RelativeLayout) rootView,
          itemNsmdWidgetChallengeAnim, itemNsmdWidgetChallengeCheckReward,
          itemNsmdWidgetChallengeContent, itemNsmdWidgetChallengeJoin,
          itemNsmdWidgetChallengeLayout, itemNsmdWidgetChallengeLogo,
          itemNsmdWidgetChallengeLogoLayout, itemNsmdWidgetChallengeTag,
          itemNsmdWidgetChallengeTimeAndBonus, itemNsmdWidgetChallengeTimeLayout,
          itemNsmdWidgetChallengeTitle);
    }
    // Resolves the numeric ID into its resource name so the error message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
