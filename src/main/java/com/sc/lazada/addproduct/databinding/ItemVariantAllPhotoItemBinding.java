/*
 * Wraps one inflated variant-photo list row: a LinearLayout root holding a RecyclerView and a
 * title TextView. The two children are looked up once so callers reach them as fields instead of
 * searching the view tree again. Both inflate overloads funnel into bind, which checks the two
 * children in order and either builds the binding or throws naming the first absent id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemVariantAllPhotoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ItemVariantAllPhotoItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariantAllPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantAllPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated row itself rather than the parent, while
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variant_all_photo_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantAllPhotoItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.variant_photo_all_list_item_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_photo_all_list_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemVariantAllPhotoItemBinding((LinearLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
