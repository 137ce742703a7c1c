/*
 * Binds the single-select variation row: a RelativeLayout root with a selection icon, a new-item
 * container and a category TextView. Either inflate overload inflates the row and calls bind. bind
 * checks the three children in lookup order and returns a binding only if all are present;
 * otherwise it throws with the missing child's resource name.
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

public final class ItemVariationSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final LinearLayout newItemLayout;

  @NonNull
  public final TextView category;

  public ItemVariationSelectBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView selectedIcon, @NonNull LinearLayout newItemLayout,
      @NonNull TextView category) {
    this.rootLayout = rootLayout;
    this.selectedIcon = selectedIcon;
    this.newItemLayout = newItemLayout;
    this.category = category;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the row the parent's layout params yet
    // still returns the row, which is what bind casts to RelativeLayout.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.iv_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // layout_new_item is where this row differs from the multi-select row, which binds
      // layout_num at this position instead.
      id = AddProductResources.IdRes2.layout_new_item;
      LinearLayout newItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (newItemLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      return new ItemVariationSelectBinding((RelativeLayout) rootView, selectedIcon, newItemLayout,
          category);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
