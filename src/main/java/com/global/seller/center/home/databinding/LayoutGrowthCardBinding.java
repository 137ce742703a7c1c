/*
 * Binds the growth card layout. Its RelativeLayout root holds two ImageViews, three RelativeLayout
 * sections, a GrowthCardTimeCount view and four TextViews. The inflate methods inflate the layout
 * and hand it to bind. bind resolves all ten ids in field order and builds the binding only when
 * every one is found; otherwise it throws, naming the first absent id.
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

import com.global.seller.center.home.R;
import com.global.seller.center.home.growthcenter.view.GrowthCardTimeCount;

public final class LayoutGrowthCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView haveMore;

  @NonNull
  public final ImageView iconReward;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as GrowthCardTimeCount, so the view under layout_reward_time_count must be that class or
   * a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GrowthCardTimeCount layoutRewardTimeCount;

  @NonNull
  public final RelativeLayout layoutSignUp;

  @NonNull
  public final RelativeLayout layoutTopReward;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTaskDesc;

  public LayoutGrowthCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView haveMore,
      @NonNull ImageView iconReward, @NonNull RelativeLayout layoutContent,
      @NonNull GrowthCardTimeCount layoutRewardTimeCount, @NonNull RelativeLayout layoutSignUp,
      @NonNull RelativeLayout layoutTopReward, @NonNull TextView tvGo,
      @NonNull TextView tvRewardTitle, @NonNull TextView tvSign, @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.haveMore = haveMore;
    this.iconReward = iconReward;
    this.layoutContent = layoutContent;
    this.layoutRewardTimeCount = layoutRewardTimeCount;
    this.layoutSignUp = layoutSignUp;
    this.layoutTopReward = layoutTopReward;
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
  public static LayoutGrowthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root that bind expects. Attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_growth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and each sets id first so a break leaves it
    // naming the missing view. For example, with have_more present and icon_reward absent, the
    // exception names icon_reward and the remaining eight ids are never searched.
    missingId: {
      id = R.id.have_more;
      ImageView haveMore = ViewBindings.findChildViewById(rootView, id);
      if (haveMore == null) {
        break missingId;
      }

      id = R.id.icon_reward;
      ImageView iconReward = ViewBindings.findChildViewById(rootView, id);
      if (iconReward == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reward_time_count;
      // The generic lookup takes its type from this declaration, so a view of the wrong class
      // under this id surfaces here.
      GrowthCardTimeCount layoutRewardTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardTimeCount == null) {
        break missingId;
      }

      id = R.id.layout_sign_up;
      RelativeLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layout_top_reward;
      RelativeLayout layoutTopReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopReward == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no field of the result is null. The root
      // cast fails if the layout root is not a RelativeLayout.
      return new LayoutGrowthCardBinding((RelativeLayout) rootView, haveMore, iconReward,
          layoutContent, layoutRewardTimeCount, layoutSignUp, layoutTopReward, tvGo, tvRewardTitle,
          tvSign, tvTaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
