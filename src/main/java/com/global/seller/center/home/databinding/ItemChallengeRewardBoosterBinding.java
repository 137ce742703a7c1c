/*
 * Binds the challenge reward booster item. inflate builds
 * HomeResources.Layout2.item_challenge_reward_booster, and bind finds the RoundImageView image
 * plus the time and title TextViews, returning them with the RelativeLayout root. Each child is
 * required, so binding a layout without one throws a NullPointerException naming that resource.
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

public final class ItemChallengeRewardBoosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView boosterImg;

  @NonNull
  public final TextView boosterTime;

  @NonNull
  public final TextView boosterTitle;

  public ItemChallengeRewardBoosterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView boosterImg, @NonNull TextView boosterTime,
      @NonNull TextView boosterTitle) {
    this.rootView = rootView;
    this.boosterImg = boosterImg;
    this.boosterTime = boosterTime;
    this.boosterTitle = boosterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeRewardBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeRewardBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens through addView
    // below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(HomeResources.Layout2.item_challenge_reward_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeRewardBoosterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run image, time, then title, and the first miss skips the return. For example, a
    // missing item_challenge_reward_booster_time is reported even if the title is also absent.
    missingId: {
      id = HomeResources.Id.item_challenge_reward_booster_img;
      RoundImageView boosterImg = ViewBindings.findChildViewById(rootView, id);
      if (boosterImg == null) {
        break missingId;
      }

      id = HomeResources.Id.item_challenge_reward_booster_time;
      TextView boosterTime = ViewBindings.findChildViewById(rootView, id);
      if (boosterTime == null) {
        break missingId;
      }

      id = HomeResources.Id.item_challenge_reward_booster_title;
      TextView boosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (boosterTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new ItemChallengeRewardBoosterBinding((RelativeLayout) rootView, boosterImg,
          boosterTime, boosterTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
