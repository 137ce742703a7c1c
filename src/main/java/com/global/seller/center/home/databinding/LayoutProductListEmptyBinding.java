/*
 * Wraps the empty-state layout for a product list, whose RelativeLayout root is the only view it
 * exposes. No child is looked up, so bind succeeds for any RelativeLayout root and makes no
 * resource lookups.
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

public final class LayoutProductListEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutProductListEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation stays detached and any attach is done through addView,
    // so bind receives this layout's root.
    View root = inflater.inflate(HomeResources.Layout.layout_product_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListEmptyBinding bind(@NonNull View rootView) {
    // With no children to resolve, this check and the cast below are the only failure paths; the
    // message names rootView rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutProductListEmptyBinding((RelativeLayout) rootView);
  }
}
