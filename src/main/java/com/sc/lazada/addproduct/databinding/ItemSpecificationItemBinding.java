/*
 * Binds the item_specification_item layout, exposing its LinearLayout root and two TextViews for a
 * specification title and value. inflate creates the views and passes the root to bind. bind
 * resolves the title, then the value, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemSpecificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemSpecificationTitle;

  @NonNull
  public final TextView itemSpecificationValue;

  /**
   * Does no checks; a holder from bind always has both views set.
   */
  public ItemSpecificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSpecificationTitle, @NonNull TextView itemSpecificationValue) {
    this.rootView = rootView;
    this.itemSpecificationTitle = itemSpecificationTitle;
    this.itemSpecificationValue = itemSpecificationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so root is the layout root; the parent only supplies layout params.
    View root = inflater.inflate(AddProductResources.layout.item_specification_item, parent,
        false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecificationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.item_specification_title;
      TextView itemSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecificationTitle == null) {
        break missingId;
      }

      id = AddProductResources.id.item_specification_value;
      TextView itemSpecificationValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecificationValue == null) {
        break missingId;
      }

      return new ItemSpecificationItemBinding((LinearLayout) rootView, itemSpecificationTitle,
          itemSpecificationValue);
    }
    // When both views are missing, only item_specification_title is reported, since the value
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
