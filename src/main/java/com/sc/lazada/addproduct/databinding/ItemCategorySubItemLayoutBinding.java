/*
 * Inflates or wraps a sub-category item made of a LinearLayout root, an ImageView and a title
 * TextView. Both inflate overloads end in bind, which looks up the image first and then the title.
 * It throws, naming the first id it cannot find, so every field of a returned binding is non-null.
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
 * 分类二级列表
 */
public final class ItemCategorySubItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView categorySubItemImg;

  @NonNull
  public final TextView categorySubItemTitle;

  public ItemCategorySubItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categorySubItemImg, @NonNull TextView categorySubItemTitle) {
    this.rootView = rootView;
    this.categorySubItemImg = categorySubItemImg;
    this.categorySubItemTitle = categorySubItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below performs the attach and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_category_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySubItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title. If both are absent, id still holds
    // category_sub_item_img when the block breaks, so only the image id is reported and the title
    // is never searched.
    missingId: {
      id = AddProductResources.IdRes2.category_sub_item_img;
      ImageView categorySubItemImg = ViewBindings.findChildViewById(rootView, id);
      if (categorySubItemImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.category_sub_item_title;
      TextView categorySubItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new ItemCategorySubItemLayoutBinding((LinearLayout) rootView, categorySubItemImg,
          categorySubItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
