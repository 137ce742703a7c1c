/*
 * Inflates or wraps the divider placed between category tabs, a layout with a RelativeLayout root
 * and no child views. With no ids to resolve, bind only rejects a null root before casting and
 * wrapping it.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 分类标签之间的分割线
 */
public final class ItemCategoryTabSplitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCategoryTabSplitBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, requiring a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_category_tab_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabSplitBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a binding with a null root could
    // be built; the check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoryTabSplitBinding((RelativeLayout) rootView);
  }
}
