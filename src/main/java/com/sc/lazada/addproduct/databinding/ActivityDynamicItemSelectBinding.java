/*
 * Binds the selection screen's layout, which has a search box, a result list and an empty-result
 * panel, to typed fields. inflate loads LayoutRes2.activity_dynamic_item_select and hands the root
 * to bind. bind resolves six child views by id and then constructs the binding, or throws with the
 * name of the first missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityDynamicItemSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the category_list id. The field type is ListView, so the layout must declare a
   * ListView there.
   */
  @NonNull
  public final ListView categoryList;

  /**
   * Bound from the empty_result_lyt id; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout emptyResultLayout;

  /**
   * Bound from et_search.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * Bound from iv_search.
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * Bound from layout_search.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDynamicItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categoryList, @NonNull LinearLayout emptyResultLayout,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.emptyResultLayout = emptyResultLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root itself is returned. If attaching was
    // requested, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_dynamic_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so with both et_search and iv_search missing, the error names
    // et_search.
    missingId: {
      id = AddProductResources.IdRes2.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDynamicItemSelectBinding((LinearLayout) rootView, categoryList,
          emptyResultLayout, searchEditText, searchIcon, searchLayout, titleBar);
    }
    // id is only ever read here after a break, so it always names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
