/*
 * Binds the reward list fragment layout: three RewardListItemView entries, the LinearLayout that
 * contains them, an empty-state TextView and the pull-to-refresh root. bind resolves the children
 * in the order booster, free shipping, package, list container, empty tip, casting the root in
 * between. It throws naming the first id that is not found. inflate creates the view tree and
 * always routes through bind, so a binding it returns holds no null view.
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
import com.global.seller.center.home.nsmd.widget.RewardListItemView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class FragmentRewardListBinding implements ViewBinding {
  @NonNull
  public final CoPullToRefreshView rootView;

  @NonNull
  public final RewardListItemView boosterItem;

  @NonNull
  public final RewardListItemView freeShippingItem;

  @NonNull
  public final RewardListItemView packageItem;

  @NonNull
  public final LinearLayout rewardsHaveList;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final CoPullToRefreshView root;

  @NonNull
  public final TextView rewardsListEmptyTip;

  /**
   * Assigns references without validation; bind is the method that ensures each one is present.
   */
  public FragmentRewardListBinding(@NonNull CoPullToRefreshView rootView,
      @NonNull RewardListItemView boosterItem, @NonNull RewardListItemView freeShippingItem,
      @NonNull RewardListItemView packageItem, @NonNull LinearLayout rewardsHaveList,
      @NonNull CoPullToRefreshView root, @NonNull TextView rewardsListEmptyTip) {
    this.rootView = rootView;
    this.boosterItem = boosterItem;
    this.freeShippingItem = freeShippingItem;
    this.packageItem = packageItem;
    this.rewardsHaveList = rewardsHaveList;
    this.root = root;
    this.rewardsListEmptyTip = rewardsListEmptyTip;
  }

  @Override
  @NonNull
  public CoPullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is this layout's root and
    // not the parent; the parent only supplies layout params.
    View root = inflater.inflate(HomeResources.Layout2.fragment_reward_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardListBinding bind(@NonNull View rootView) {
    int id;
    // Label targeted by every failed lookup; id then names the view that was missing.
    missingId: {
      id = HomeResources.Id.reward_item_booster;
      RewardListItemView boosterItem = ViewBindings.findChildViewById(rootView, id);
      if (boosterItem == null) {
        break missingId;
      }

      id = HomeResources.Id.reward_item_freeshipping;
      RewardListItemView freeShippingItem = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingItem == null) {
        break missingId;
      }

      id = HomeResources.Id.reward_item_package;
      RewardListItemView packageItem = ViewBindings.findChildViewById(rootView, id);
      if (packageItem == null) {
        break missingId;
      }

      id = HomeResources.Id.reward_list_have_rewards;
      LinearLayout rewardsHaveList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHaveList == null) {
        break missingId;
      }

      // The cast sits between lookups and is not null-checked; a root of another type throws
      // ClassCastException rather than the missing-view error.
      CoPullToRefreshView root = (CoPullToRefreshView) rootView;

      id = HomeResources.Id.rewards_list_empty_tip;
      TextView rewardsListEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListEmptyTip == null) {
        break missingId;
      }

      return new FragmentRewardListBinding((CoPullToRefreshView) rootView, boosterItem,
          freeShippingItem, packageItem, rewardsHaveList, root, rewardsListEmptyTip);
    }
    // Reached only through a break. For example, if the package item is absent, the booster and
    // free shipping lookups succeed, id is left as reward_item_package, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
