/*
 * Inflates or wraps a category tab item: a FrameLayout root around one TextView. Both inflate
 * overloads end in bind, which finds the TextView by id. It then returns a filled binding or
 * throws with that id's name.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 分类标签列表
 */
public final class ItemCategoryTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTabCategory;

  public ItemCategoryTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTabCategory) {
    this.rootView = rootView;
    this.tvTabCategory = tvTabCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_category_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup is scoped to this root, so the same tv_tab_category id can also appear in other
    // tab layouts without clashing; a miss breaks to the throw below.
    missingId: {
      id = AddProductResources.IdRes2.tv_tab_category;
      TextView tvTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCategory == null) {
        break missingId;
      }

      // The cast requires the tab layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ItemCategoryTabLayoutBinding((FrameLayout) rootView, tvTabCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
