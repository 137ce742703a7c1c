/*
 * Gives typed access to the views of the challenge home screen layout. The inflate methods inflate
 * that layout and pass the root to bind. bind makes nine lookups by resource ID in alphabetical
 * order of ID name and, when all succeed, hands the views to the constructor to store in public
 * final fields. The first lookup that finds nothing ends binding with an exception naming that ID,
 * so a binding that bind returns has every field set.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.widget.ChallengeHomeTabView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ActivityNsmdChallengeHomeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout found by challenge_home_frame; the binding only exposes it and adds no children
   * to it.
   */
  @NonNull
  public final FrameLayout challengeHomeFrame;

  @NonNull
  public final ChallengeHomeTabView challengeHomeTab;

  @NonNull
  public final RoundImageView nsmdChallengeHomeGuideBg;

  @NonNull
  public final TextView nsmdChallengeHomeGuideContent;

  @NonNull
  public final LinearLayout nsmdChallengeHomeGuideContentLayout;

  @NonNull
  public final RelativeLayout nsmdChallengeHomeGuideLayout;

  @NonNull
  public final TextView nsmdChallengeHomeGuideLearnMore;

  @NonNull
  public final TextView nsmdChallengeHomeGuideTitle;

  /**
   * This field is filled from the ID nsmd_challenge_home_title rather than an ID named after the
   * field, so renaming that ID in the layout makes bind fail here.
   */
  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * Stores the ten references as given, with no checks. Three parameters are TextView, so swapping
   * two of them still compiles but binds the wrong views; the argument order in bind must match
   * this one.
   */
  public ActivityNsmdChallengeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout challengeHomeFrame, @NonNull ChallengeHomeTabView challengeHomeTab,
      @NonNull RoundImageView nsmdChallengeHomeGuideBg,
      @NonNull TextView nsmdChallengeHomeGuideContent,
      @NonNull LinearLayout nsmdChallengeHomeGuideContentLayout,
      @NonNull RelativeLayout nsmdChallengeHomeGuideLayout,
      @NonNull TextView nsmdChallengeHomeGuideLearnMore,
      @NonNull TextView nsmdChallengeHomeGuideTitle, @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.challengeHomeFrame = challengeHomeFrame;
    this.challengeHomeTab = challengeHomeTab;
    this.nsmdChallengeHomeGuideBg = nsmdChallengeHomeGuideBg;
    this.nsmdChallengeHomeGuideContent = nsmdChallengeHomeGuideContent;
    this.nsmdChallengeHomeGuideContentLayout = nsmdChallengeHomeGuideContentLayout;
    this.nsmdChallengeHomeGuideLayout = nsmdChallengeHomeGuideLayout;
    this.nsmdChallengeHomeGuideLearnMore = nsmdChallengeHomeGuideLearnMore;
    this.nsmdChallengeHomeGuideTitle = nsmdChallengeHomeGuideTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNsmdChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNsmdChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects. addView
    // below attaches it only when asked, and it runs before bind, so a failed bind leaves the root
    // already added to parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_nsmd_challenge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNsmdChallengeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // Each null result breaks out of this block and skips the return, so only failures reach the
    // lines after it, with id set to the missing view's ID.
    missingId: {
      id = HomeResources.Id.challenge_home_frame;
      FrameLayout challengeHomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeFrame == null) {
        break missingId;
      }
      id = HomeResources.Id.challenge_home_tab;
      // ChallengeHomeTabView comes from this module's widget package. A view under this ID of any
      // other class fails with ClassCastException, not with the missing-view message.
      ChallengeHomeTabView challengeHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeTab == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_bg;
      RoundImageView nsmdChallengeHomeGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideBg == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_content;
      TextView nsmdChallengeHomeGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideContent == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_content_layout;
      LinearLayout nsmdChallengeHomeGuideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideContentLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_layout;
      RelativeLayout nsmdChallengeHomeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_learn_more;
      TextView nsmdChallengeHomeGuideLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideLearnMore == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_guide_title;
      TextView nsmdChallengeHomeGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeHomeGuideTitle == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_home_title;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than as a missing-ID error.
      return new ActivityNsmdChallengeHomeBinding((LinearLayout) rootView, challengeHomeFrame,
          challengeHomeTab, nsmdChallengeHomeGuideBg, nsmdChallengeHomeGuideContent,
          nsmdChallengeHomeGuideContentLayout, nsmdChallengeHomeGuideLayout,
          nsmdChallengeHomeGuideLearnMore, nsmdChallengeHomeGuideTitle, titleBar);
    }
    // Example: if only nsmd_challenge_home_guide_learn_more is absent, six lookups pass, the
    // seventh breaks, and the message ends in package:id/nsmd_challenge_home_guide_learn_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
