/*
 * Binds the performance reward layout, a LinearLayout root holding TextViews with ids
 * btn_dashboard_campaign_detail_set_target and tv_title. Both inflate methods end in bind. bind
 * looks up the first TextView, casts the root into rewardLayout, then looks up tv_title. The root
 * serves as both rootView and rewardLayout.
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

public final class LayoutDashboardPerformanceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDashboardCampaignDetailSetTarget;

  /**
   * Same object as rootView; it is taken from the cast root, not found by id.
   */
  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView tvTitle;

  public LayoutDashboardPerformanceRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDashboardCampaignDetailSetTarget, @NonNull LinearLayout rewardLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDashboardCampaignDetailSetTarget = btnDashboardCampaignDetailSetTarget;
    this.rewardLayout = rewardLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardPerformanceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardPerformanceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams unless attachToParent is set.
    View root = inflater.inflate(HomeResources.Layout2.layout_dashboard_performance_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardPerformanceRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = HomeResources.Id.btn_dashboard_campaign_detail_set_target;
      TextView btnDashboardCampaignDetailSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardCampaignDetailSetTarget == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing first TextView triggers the missing-id
      // error before the cast is reached. If that TextView is present but the root is not a
      // LinearLayout, ClassCastException is thrown before tv_title is checked.
      LinearLayout rewardLayout = (LinearLayout) rootView;

      id = HomeResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rewardLayout is passed twice, filling rootView and rewardLayout with the same
      // LinearLayout.
      return new LayoutDashboardPerformanceRewardBinding(rewardLayout,
          btnDashboardCampaignDetailSetTarget, rewardLayout, tvTitle);
    }
    // getResourceName converts the int id to its package:type/name form for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
