/*
 * Inflates or wraps a first-level category row: a LinearLayout root with an arrow ImageView, a
 * title TextView and a nested RecyclerView for the row's sub-items. Both inflate overloads end in
 * bind, which resolves the arrow, the sub-item list and the title in that order. It throws on the
 * first id it cannot find. The binding only locates these views; it sets no adapter or layout
 * manager on the nested RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 一级分类列表
 */
public final class ItemCommonCategoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemCategoryArrow;

  /**
   * Nested list for this row's sub-items; nothing in this class configures it, so it holds
   * whatever state the layout inflation gives it.
   */
  @NonNull
  public final RecyclerView itemCategorySubItems;

  @NonNull
  public final TextView itemCategoryTitle;

  public ItemCommonCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCategoryArrow, @NonNull RecyclerView itemCategorySubItems,
      @NonNull TextView itemCategoryTitle) {
    this.rootView = rootView;
    this.itemCategoryArrow = itemCategoryArrow;
    this.itemCategorySubItems = itemCategorySubItems;
    this.itemCategoryTitle = itemCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params matching it, while attaching stays with
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_common_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, sub-item list, then title. For example, a layout lacking only
    // item_category_title passes the first two checks, then breaks with id holding
    // item_category_title, which the exception then names.
    missingId: {
      id = AddProductResources.IdRes2.item_category_arrow;
      ImageView itemCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryArrow == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.item_category_sub_items;
      RecyclerView itemCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (itemCategorySubItems == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.item_category_title;
      TextView itemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root raises
      // ClassCastException instead of the missing-id exception.
      return new ItemCommonCategoryListBinding((LinearLayout) rootView, itemCategoryArrow,
          itemCategorySubItems, itemCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
