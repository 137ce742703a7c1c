/*
 * Binds the three child views of the activity_select_category layout, a RecyclerView, a
 * FrameLayout and a GravityCenterTitleBar, under a LinearLayout root. inflate builds the layout
 * and passes its root to bind. bind looks each id up, stops at the first one missing, and
 * otherwise constructs the binding; it also works on a view that is already inflated.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryParentList;

  @NonNull
  public final FrameLayout categorySubContainer;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * Keeps the references as given; bind is the path that checks each one was found.
   */
  public ActivitySelectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryParentList, @NonNull FrameLayout categorySubContainer,
      @NonNull GravityCenterTitleBar titleBar) {
    this.rootView = rootView;
    this.categoryParentList = categoryParentList;
    this.categorySubContainer = categorySubContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_select_category, parent, false);
    // parent must be non-null when attachToParent is true. The inflater gets parent only for
    // LayoutParams and never attaches the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run in field order. If both category_parent_list and category_sub_container are
      // missing, the exception names category_parent_list, the first one checked.
      id = AddProductResources.IdRes.category_parent_list;
      RecyclerView categoryParentList = ViewBindings.findChildViewById(rootView, id);
      if (categoryParentList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.category_sub_container;
      FrameLayout categorySubContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorySubContainer == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast applies only after all three children are found.
      return new ActivitySelectCategoryBinding((LinearLayout) rootView, categoryParentList,
          categorySubContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
