/*
 * Inflates or wraps a category tab label: a RelativeLayout root holding a hint bar view and a tab
 * TextView. Both inflate overloads end in bind, which resolves the hint bar first and then the
 * text. It throws, naming the first id it cannot find, so a returned binding always has all three
 * fields set.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 分类标签文字
 */
public final class ItemCategoryTabTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View hintBar;

  @NonNull
  public final TextView tvTabCategory;

  public ItemCategoryTabTextBinding(@NonNull RelativeLayout rootView, @NonNull View hintBar,
      @NonNull TextView tvTabCategory) {
    this.rootView = rootView;
    this.hintBar = hintBar;
    this.tvTabCategory = tvTabCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_category_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabTextBinding bind(@NonNull View rootView) {
    int id;
    // If hint_bar is missing, the block breaks at once with id set to hint_bar, and
    // tv_tab_category is not searched.
    missingId: {
      id = AddProductResources.IdRes2.hint_bar;
      // The hint bar is typed as a plain View, so any widget carrying the hint_bar id satisfies
      // this lookup.
      View hintBar = ViewBindings.findChildViewById(rootView, id);
      if (hintBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_tab_category;
      TextView tvTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCategory == null) {
        break missingId;
      }

      // The cast requires the label layout's root to be a RelativeLayout; a different root type
      // fails with ClassCastException.
      return new ItemCategoryTabTextBinding((RelativeLayout) rootView, hintBar, tvTabCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
