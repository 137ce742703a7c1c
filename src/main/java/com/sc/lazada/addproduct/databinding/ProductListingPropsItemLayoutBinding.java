/*
 * Binds product_listing_props_item_layout, a FrameLayout root wrapping a single
 * PlCommonPropertyItemLayout, into final fields. inflate builds the tree, optionally attaches it
 * and hands it to bind. bind finds that one child under vw_item_layout or throws a
 * NullPointerException naming the ID.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.view.PlCommonPropertyItemLayout;

public final class ProductListingPropsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PlCommonPropertyItemLayout itemLayout;

  public ProductListingPropsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PlCommonPropertyItemLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListingPropsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListingPropsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the FrameLayout root its layout params, while attachment is left to the
    // check below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes.product_listing_props_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListingPropsItemLayoutBinding bind(@NonNull View rootView) {
    // The lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.vw_item_layout;
      // findChildViewById is generic, so the result is cast to PlCommonPropertyItemLayout on
      // assignment. A view of another class under this ID fails with ClassCastException rather
      // than the missing-view error.
      PlCommonPropertyItemLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ProductListingPropsItemLayoutBinding((FrameLayout) rootView, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
