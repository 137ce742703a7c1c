/*
 * Binds the pl_dialog_product_package_info layout, whose LinearLayout root holds two LinearLayout
 * sections, layoutItemDimension and layoutItemWeight, into final fields. inflate builds the tree
 * with the parent's layout params, attaches it only when asked, and passes it to bind. bind
 * resolves both sections in order and fails with a NullPointerException that names the first one
 * it cannot find.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class PlDialogProductPackageInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemDimension;

  @NonNull
  public final LinearLayout layoutItemWeight;

  public PlDialogProductPackageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemDimension, @NonNull LinearLayout layoutItemWeight) {
    this.rootView = rootView;
    this.layoutItemDimension = layoutItemDimension;
    this.layoutItemWeight = layoutItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlDialogProductPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the root gets no parent-derived
    // layout params and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlDialogProductPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match it; attaching is left to the
    // check below.
    View root = inflater.inflate(AddProductResources.LayoutRes.pl_dialog_product_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlDialogProductPackageInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.layout_item_dimension;
      LinearLayout layoutItemDimension = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDimension == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_item_weight;
      LinearLayout layoutItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemWeight == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. The root must still be a LinearLayout, or the
      // cast throws ClassCastException.
      return new PlDialogProductPackageInfoBinding((LinearLayout) rootView,
          layoutItemDimension, layoutItemWeight);
    }
    // The message names layout_item_weight only when layout_item_dimension was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
