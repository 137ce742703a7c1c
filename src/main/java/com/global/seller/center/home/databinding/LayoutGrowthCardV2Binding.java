/*
 * Wraps the growth card layout, whose root is a RelativeLayout, and holds typed references to its
 * ten required child views. The inflate overloads build the view tree from
 * HomeResources.Layout.layout_growth_card_v2 and pass its root to bind. bind looks up each child
 * by its HomeResources.Id and hands all of them to the constructor. A binding is produced only
 * when every child is present, so callers can use each field without null checks. Otherwise bind
 * throws, naming the first id it could not find.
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
import com.global.seller.center.home.growthcenter.view.GrowthCardTimeCount;

public final class LayoutGrowthCardV2Binding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it with its concrete RelativeLayout type rather than
   * as a plain View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView haveMore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconReward;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A custom view type from the growthcenter package; the child under layout_reward_time_count
   * must be of this type for the assignment in bind to succeed.
   */
  @NonNull
  public final GrowthCardTimeCount layoutRewardTimeCount;

  @NonNull
  public final RelativeLayout layoutSignUp;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTaskDesc;

  /**
   * Stores the views exactly as given; bind is the path that finds each of them as a child of
   * rootView by its id before calling this.
   */
  public LayoutGrowthCardV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView haveMore,
      @NonNull ImageView icon, @NonNull ImageView iconReward, @NonNull RelativeLayout layoutContent,
      @NonNull GrowthCardTimeCount layoutRewardTimeCount, @NonNull RelativeLayout layoutSignUp,
      @NonNull TextView tvGo, @NonNull TextView tvRewardTitle, @NonNull TextView tvSign,
      @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.haveMore = haveMore;
    this.icon = icon;
    this.iconReward = iconReward;
    this.layoutContent = layoutContent;
    this.layoutRewardTimeCount = layoutRewardTimeCount;
    this.layoutSignUp = layoutSignUp;
    this.tvGo = tvGo;
    this.tvRewardTitle = tvRewardTitle;
    this.tvSign = tvSign;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The inflater then returns the layout's
    // own root, not the parent, so bind always receives the right view. The parent is still used
    // to build the root's layout params, and the add is done explicitly below.
    View root = inflater.inflate(HomeResources.Layout.layout_growth_card_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthCardV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing: have_more is
      // checked first and tv_task_desc last.
      id = HomeResources.Id.have_more;
      ImageView haveMore = ViewBindings.findChildViewById(rootView, id);
      if (haveMore == null) {
        break missingId;
      }

      id = HomeResources.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = HomeResources.Id.icon_reward;
      ImageView iconReward = ViewBindings.findChildViewById(rootView, id);
      if (iconReward == null) {
        break missingId;
      }

      id = HomeResources.Id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = HomeResources.Id.layout_reward_time_count;
      GrowthCardTimeCount layoutRewardTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardTimeCount == null) {
        break missingId;
      }

      id = HomeResources.Id.layout_sign_up;
      RelativeLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutGrowthCardV2Binding((RelativeLayout) rootView, haveMore, icon, iconReward,
          layoutContent, layoutRewardTimeCount, layoutSignUp, tvGo, tvRewardTitle, tvSign,
          tvTaskDesc);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
