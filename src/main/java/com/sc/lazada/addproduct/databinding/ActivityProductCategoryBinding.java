/*
 * Wraps a layout with a LinearLayout root and five required children (a ListView, a search
 * EditText, two LinearLayouts and a GravityLeftTitleBar) in final typed fields. inflate creates
 * the tree from a layout resource and passes it to bind, and bind also accepts a tree inflated
 * elsewhere. bind returns a binding only when all five ids resolve, and otherwise throws naming
 * the first one missing.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityLeftTitleBar;

public final class ActivityProductCategoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot and obtained in bind by casting its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final EditText categorySearchEdit;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final LinearLayout tabCategory;

  @NonNull
  public final GravityLeftTitleBar titleBar;

  /**
   * Takes the views as given; bind is responsible for confirming they exist.
   */
  public ActivityProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categoryList, @NonNull EditText categorySearchEdit,
      @NonNull LinearLayout emptyResultLayout, @NonNull LinearLayout tabCategory,
      @NonNull GravityLeftTitleBar titleBar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categorySearchEdit = categorySearchEdit;
    this.emptyResultLayout = emptyResultLayout;
    this.tabCategory = tabCategory;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; with attachToParent true it must be
   * non-null, since it is attached afterwards.
   */
  @NonNull
  public static ActivityProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both empty_result_lyt and title_bar are missing the
      // exception names empty_result_lyt.
      id = AddProductResources.IdRes2.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.category_search_edt;
      EditText categorySearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchEdit == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tab_category;
      LinearLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      GravityLeftTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached once all five children are found; a non-LinearLayout root makes the cast throw
      // ClassCastException.
      return new ActivityProductCategoryBinding((LinearLayout) rootView, categoryList,
          categorySearchEdit, emptyResultLayout, tabCategory, titleBar);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
