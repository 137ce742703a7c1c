/*
 * Binds the views of the challenge guide layout: a RelativeLayout root with three ImageViews and
 * one LinearLayout. The three-argument inflate inflates the layout and calls bind, and the
 * one-argument form delegates to it with no parent. bind looks the four children up by id and
 * builds the binding only when every one is present, so a holder of this binding never sees a null
 * field. The root must be a RelativeLayout, or the cast in bind throws ClassCastException after
 * all the lookups succeed.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ChallengeGuideActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideChallengeBgImg;

  @NonNull
  public final LinearLayout guideChallengeBottomLayout;

  @NonNull
  public final ImageView guideChallengeClose;

  @NonNull
  public final ImageView guideChallengeTitle;

  public ChallengeGuideActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideChallengeBgImg, @NonNull LinearLayout guideChallengeBottomLayout,
      @NonNull ImageView guideChallengeClose, @NonNull ImageView guideChallengeTitle) {
    this.rootView = rootView;
    this.guideChallengeBgImg = guideChallengeBgImg;
    this.guideChallengeBottomLayout = guideChallengeBottomLayout;
    this.guideChallengeClose = guideChallengeClose;
    this.guideChallengeTitle = guideChallengeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.layout.challenge_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeGuideActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Lookups run in field order; the first null breaks out, leaving id set to that view's
    // resource so that the message below names it.
    missingId: {
      id = HomeResources.id.guide_challenge_bg_img;
      ImageView guideChallengeBgImg = ViewBindings.findChildViewById(rootView, id);
      if (guideChallengeBgImg == null) {
        break missingId;
      }

      id = HomeResources.id.guide_challenge_bottom_layout;
      LinearLayout guideChallengeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideChallengeBottomLayout == null) {
        break missingId;
      }

      id = HomeResources.id.guide_challenge_close;
      ImageView guideChallengeClose = ViewBindings.findChildViewById(rootView, id);
      if (guideChallengeClose == null) {
        break missingId;
      }

      id = HomeResources.id.guide_challenge_title;
      ImageView guideChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideChallengeTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of the wrong type that is
      // also missing a child reports the missing child instead.
      return new ChallengeGuideActivityBinding((RelativeLayout) rootView, guideChallengeBgImg,
          guideChallengeBottomLayout, guideChallengeClose, guideChallengeTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // its own Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
