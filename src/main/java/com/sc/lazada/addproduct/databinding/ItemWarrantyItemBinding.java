/*
 * Binds the warranty item layout, a LinearLayout root with a selector ImageView and a title
 * TextView, to typed fields. Both inflate overloads end by calling bind, and a view that is
 * already inflated can go straight to bind. Either way the result has every field set, or the call
 * throws.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 支持保障Item
 */
public final class ItemWarrantyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView warrantySelector;

  @NonNull
  public final TextView warrantyTitle;

  public ItemWarrantyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView warrantySelector, @NonNull TextView warrantyTitle) {
    this.rootView = rootView;
    this.warrantySelector = warrantySelector;
    this.warrantyTitle = warrantyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the selector first and then the title. The first view not found ends the labeled
   * block while id still holds that view's resource id, so the exception names the right view. The
   * root must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemWarrantyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.warranty_item_selector;
      ImageView warrantySelector = ViewBindings.findChildViewById(rootView, id);
      if (warrantySelector == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.warranty_item_title;
      TextView warrantyTitle = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTitle == null) {
        break missingId;
      }

      return new ItemWarrantyItemBinding((LinearLayout) rootView, warrantySelector,
          warrantyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWarrantyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it without attaching it. Attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_warranty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
