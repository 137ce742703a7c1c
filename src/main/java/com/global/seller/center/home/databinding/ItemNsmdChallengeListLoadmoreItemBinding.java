/*
 * Wraps the load-more row, whose only bound view is its RelativeLayout root. inflate builds the
 * layout and passes it to bind, which checks the root for null and casts it. There are no child
 * lookups, so any layout whose root is a RelativeLayout binds.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class ItemNsmdChallengeListLoadmoreItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemNsmdChallengeListLoadmoreItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNsmdChallengeListLoadmoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNsmdChallengeListLoadmoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.item_nsmd_challenge_list_loadmore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNsmdChallengeListLoadmoreItemBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root by name, since no lookup touches the root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ItemNsmdChallengeListLoadmoreItemBinding((RelativeLayout) rootView);
  }
}
