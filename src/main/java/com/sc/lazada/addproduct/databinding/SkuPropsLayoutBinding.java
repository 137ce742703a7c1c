/*
 * Wraps a layout whose root is itself a SkuPropertyLayout, with no child views to look up. The
 * inflate methods create that layout and pass it to bind, which only checks for null and casts the
 * root.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.view.SkuPropertyLayout;

public final class SkuPropsLayoutBinding implements ViewBinding {
  @NonNull
  public final SkuPropertyLayout rootView;

  public SkuPropsLayoutBinding(@NonNull SkuPropertyLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SkuPropertyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPropsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuPropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The view joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes.sku_props_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPropsLayoutBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of child lookups, so a null root fails here with the
    // message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SkuPropertyLayout makes this cast throw ClassCastException.
    return new SkuPropsLayoutBinding((SkuPropertyLayout) rootView);
  }
}
