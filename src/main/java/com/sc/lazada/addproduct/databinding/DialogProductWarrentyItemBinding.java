/*
 * Binds the warranty item layout. inflate builds it from the layout resource, and bind finds three
 * required children (an ImageView, a RelativeLayout and a TextView) under a LinearLayout root
 * before constructing the binding. Lookups run in a fixed order, and the first one that returns
 * null aborts with a NullPointerException naming that ID. Nothing is cached between calls, so each
 * bind searches the tree again.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class DialogProductWarrentyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutWarrentyItem;

  @NonNull
  public final TextView tvWarrenty;

  public DialogProductWarrentyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout layoutWarrentyItem,
      @NonNull TextView tvWarrenty) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.layoutWarrentyItem = layoutWarrentyItem;
    this.tvWarrenty = tvWarrenty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductWarrentyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductWarrentyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // Attaching happens below only when requested, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_warrenty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductWarrentyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Leaving this block through break means a lookup failed; reaching its end returns the
    // binding, so the throw below runs only on failure.
    missingId: {
      id = AddProductResources.IdRes2.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_warrenty_item;
      RelativeLayout layoutWarrentyItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrentyItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_warrenty;
      TextView tvWarrenty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrenty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new DialogProductWarrentyItemBinding((LinearLayout) rootView, ivSelected,
          layoutWarrentyItem, tvWarrenty);
    }
    // id still holds the last ID tried. For example, it is layout_warrenty_item if iv_selected was
    // found but that view was not, so the message names exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
