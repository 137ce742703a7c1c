/*
 * Wraps the pl_sku_item_layout root, a LinearLayout with no child lookups, in a binding whose two
 * fields both point at that same root. inflate builds the tree, optionally attaches it and hands
 * it to bind.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sc.lazada.addproduct.AddProductResources;

public final class PlSkuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public PlSkuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes.pl_sku_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlSkuItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts below, since casting null succeeds,
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView end up as the same object, so changes made through either field affect
    // the one view. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout layout = (LinearLayout) rootView;

    return new PlSkuItemLayoutBinding((LinearLayout) rootView, layout);
  }
}
