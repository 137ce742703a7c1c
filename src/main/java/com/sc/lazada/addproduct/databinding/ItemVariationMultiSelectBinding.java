/*
 * Wraps the multi-select variation row: a RelativeLayout root with a selection icon, a count
 * container and two text views for category and count. inflate creates the row from its layout
 * resource and passes it to bind, which looks up the four children in order and returns the
 * binding once all are found. If any child is absent, bind stops at that child and throws a
 * NullPointerException carrying its resource name.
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

public final class ItemVariationMultiSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView num;

  public ItemVariationMultiSelectBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView selectedIcon, @NonNull LinearLayout numLayout,
      @NonNull TextView category, @NonNull TextView num) {
    this.rootLayout = rootLayout;
    this.selectedIcon = selectedIcon;
    this.numLayout = numLayout;
    this.category = category;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariationMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself; attaching, when
    // asked, happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variation_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationMultiSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // iv_selected and tv_category are the same ids that ItemVariationSelectBinding binds, so the
      // two row layouts share those child names while differing in the middle container.
      id = AddProductResources.IdRes2.iv_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_num;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // category and num are both TextView, so swapping them here would still compile but point
      // each field at the other view.
      return new ItemVariationMultiSelectBinding((RelativeLayout) rootView, selectedIcon, numLayout,
          category, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
