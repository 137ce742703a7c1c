/*
 * Inflates the campaign guide join layout and holds typed references to its RelativeLayout root
 * and four children: a bottom action RelativeLayout, a join TextView and two ImageViews. inflate
 * delegates to bind, which finds each child by ID in a fixed order and throws NullPointerException
 * naming the first one not found, so a returned binding has every field set.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ActivityCampaignGuideJoinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionLayout;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView topImg;

  public ActivityCampaignGuideJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomActionLayout, @NonNull TextView joinButton,
      @NonNull ImageView leftArrow, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.joinButton = joinButton;
    this.leftArrow = leftArrow;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignGuideJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignGuideJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when requested it is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_campaign_guide_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignGuideJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.campaign_guide_join_bottom_action_layout;
      RelativeLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      // Lookups run in this order, so if both the bottom layout and the button were absent, only
      // the bottom layout's ID would be reported.
      id = HomeResources.Id.campaign_guide_join_button;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_guide_join_left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_guide_join_top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityCampaignGuideJoinBinding((RelativeLayout) rootView, bottomActionLayout,
          joinButton, leftArrow, topImg);
    }
    // id here is the ID of the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
