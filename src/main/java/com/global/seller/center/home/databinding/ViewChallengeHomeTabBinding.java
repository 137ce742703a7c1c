/*
 * Binds a two-tab header under a LinearLayout root: a challenge tab and a reward tab, each made of
 * a RelativeLayout container, a TextView label and a line view typed as plain View. Both inflate
 * overloads inflate the tab layout and finish in bind, which looks up the six children in a fixed
 * order and throws NullPointerException naming the first ID it cannot find. A returned binding
 * therefore holds all six views non-null.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ViewChallengeHomeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout campaignHomeChallengeTab;

  /**
   * Typed as View, so whatever view class the layout uses for this ID binds; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View campaignHomeChallengeTabLine;

  @NonNull
  public final TextView campaignHomeChallengeTabText;

  @NonNull
  public final RelativeLayout campaignHomeRewardTab;

  @NonNull
  public final View campaignHomeRewardTabLine;

  @NonNull
  public final TextView campaignHomeRewardTabText;

  /**
   * Parameters come in two groups of three, challenge tab first, each as container, line, text.
   * Both RelativeLayout containers and both TextView labels share types, so swapping the tabs
   * compiles but wires each tab's views to the other's fields.
   */
  public ViewChallengeHomeTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout campaignHomeChallengeTab, @NonNull View campaignHomeChallengeTabLine,
      @NonNull TextView campaignHomeChallengeTabText,
      @NonNull RelativeLayout campaignHomeRewardTab, @NonNull View campaignHomeRewardTabLine,
      @NonNull TextView campaignHomeRewardTabText) {
    this.rootView = rootView;
    this.campaignHomeChallengeTab = campaignHomeChallengeTab;
    this.campaignHomeChallengeTabLine = campaignHomeChallengeTabLine;
    this.campaignHomeChallengeTabText = campaignHomeChallengeTabText;
    this.campaignHomeRewardTab = campaignHomeRewardTab;
    this.campaignHomeRewardTabLine = campaignHomeRewardTabLine;
    this.campaignHomeRewardTabText = campaignHomeRewardTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the tab root; the parent only supplies layout
    // params.
    View root = inflater.inflate(HomeResources.Layout.view_challenge_home_tab, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeHomeTabBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = HomeResources.Id.campaign_home_challenge_tab;
      RelativeLayout campaignHomeChallengeTab = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeChallengeTab == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_challenge_tab_line;
      View campaignHomeChallengeTabLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeChallengeTabLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_challenge_tab_text;
      TextView campaignHomeChallengeTabText = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeChallengeTabText == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_reward_tab;
      RelativeLayout campaignHomeRewardTab = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeRewardTab == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_reward_tab_line;
      View campaignHomeRewardTabLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeRewardTabLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_reward_tab_text;
      TextView campaignHomeRewardTabText = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeRewardTabText == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here after all
      // six children were found.
      return new ViewChallengeHomeTabBinding((LinearLayout) rootView, campaignHomeChallengeTab,
          campaignHomeChallengeTabLine, campaignHomeChallengeTabText, campaignHomeRewardTab,
          campaignHomeRewardTabLine, campaignHomeRewardTabText);
    }
    // If several views are missing, the challenge-tab IDs are reported before the reward-tab ones,
    // since they are looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
