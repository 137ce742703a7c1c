/*
 * Gives typed access to the nine child views of the activity_size_group layout, under a
 * LinearLayout root. They include a search EditText with an ImageView, a ListView and two
 * FlexboxLayouts. inflate creates the view tree and calls bind, which resolves every id below the
 * root in alphabetical order of the fields and throws at the first id not found. Only after all
 * nine are resolved is the root cast and the constructor called, so a binding returned by bind
 * holds no unresolved reference.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivitySizeGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout categorySearchBar;

  @NonNull
  public final ImageView categorySearchBtn;

  @NonNull
  public final EditText categorySearchEdt;

  @NonNull
  public final LinearLayout emptyResultLyt;

  @NonNull
  public final ListView labelList;

  /**
   * layoutRecentItem and layoutSelectedItem are FlexboxLayouts, whose children wrap onto new
   * lines. The binding exposes only the containers, and their children are added or read through
   * them.
   */
  @NonNull
  public final FlexboxLayout layoutRecentItem;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final FlexboxLayout layoutSelectedItem;

  @NonNull
  public final LinearLayout tabLabel;

  /**
   * Arguments follow the field order: the root, then the nine children alphabetically. Nothing
   * here checks for null; that guarantee comes only from bind.
   */
  public ActivitySizeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categorySearchBar, @NonNull ImageView categorySearchBtn,
      @NonNull EditText categorySearchEdt, @NonNull LinearLayout emptyResultLyt,
      @NonNull ListView labelList, @NonNull FlexboxLayout layoutRecentItem,
      @NonNull LinearLayout layoutSelected, @NonNull FlexboxLayout layoutSelectedItem,
      @NonNull LinearLayout tabLabel) {
    this.rootView = rootView;
    this.categorySearchBar = categorySearchBar;
    this.categorySearchBtn = categorySearchBtn;
    this.categorySearchEdt = categorySearchEdt;
    this.emptyResultLyt = emptyResultLyt;
    this.labelList = labelList;
    this.layoutRecentItem = layoutRecentItem;
    this.layoutSelected = layoutSelected;
    this.layoutSelectedItem = layoutSelectedItem;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so placing getRoot() in a window or parent is up to the caller.
   */
  @NonNull
  public static ActivitySizeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent cannot work, because addView is then called on parent.
   * Passing parent with attachToParent false still gives the root LayoutParams that suit that
   * parent.
   */
  @NonNull
  public static ActivitySizeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_size_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking empty_result_lyt passes the three category_search_ lookups and
   * breaks at the fourth with id set to empty_result_lyt. The exception message then ends with
   * that name. tab_label is checked last, so it is reported only if everything before it exists.
   */
  @NonNull
  public static ActivitySizeGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = AddProductResources.IdRes.category_search_bar;
      LinearLayout categorySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.category_search_btn;
      ImageView categorySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchBtn == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.category_search_edt;
      EditText categorySearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchEdt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.empty_result_lyt;
      LinearLayout emptyResultLyt = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLyt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.label_list;
      ListView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_recent_item;
      FlexboxLayout layoutRecentItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_selected_item;
      FlexboxLayout layoutSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tab_label;
      LinearLayout tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout fails with
      // ClassCastException here.
      return new ActivitySizeGroupBinding((LinearLayout) rootView, categorySearchBar,
          categorySearchBtn, categorySearchEdt, emptyResultLyt, labelList, layoutRecentItem,
          layoutSelected, layoutSelectedItem, tabLabel);
    }
    // The numeric id is turned into its resource name so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
