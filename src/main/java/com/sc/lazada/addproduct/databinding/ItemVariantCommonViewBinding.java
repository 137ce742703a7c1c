/*
 * Binds the common variant row layout: a RelativeLayout root with a delete ImageView and a value
 * TextView, so an adapter or screen can read both as final fields. inflate builds the view tree
 * and hands it to bind, which resolves the two children by id and fails fast when the layout lacks
 * either.
 */
package com.sc.lazada.addproduct.databinding;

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

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemVariantCommonViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView value;

  public ItemVariantCommonViewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView del,
      @NonNull TextView value) {
    this.rootLayout = rootLayout;
    this.del = del;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariantCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent still applies the parent's layout
    // params, and the returned view stays the row root that bind expects.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variant_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantCommonViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // del is searched first, so if both children are absent the error names item_variant_del,
      // not item_variant_value.
      id = AddProductResources.IdRes2.item_variant_del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.item_variant_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemVariantCommonViewBinding((RelativeLayout) rootView, del, value);
    }
    // id still holds the resource checked last, which is the one that was not found, so the
    // message points straight at the layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
