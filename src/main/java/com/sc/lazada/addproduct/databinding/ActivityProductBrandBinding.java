/*
 * Gives typed access to a layout whose LinearLayout root holds eight required children: a
 * ListView, a search EditText and icon, a FlexboxLayout, a RelativeLayout, a TitleBar and two
 * divider Views. inflate builds the tree from a layout resource and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves the ids one after another and either
 * returns a complete binding or throws naming the first id it could not find. The fields are final
 * and assigned only in the constructor.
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
import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityProductBrandBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot; every other field is a descendant that bind found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView brandList;

  @NonNull
  public final View brandRecentDivider;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final FlexboxLayout recentItemLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topDivider;

  /**
   * Copies the arguments into the final fields without checks; bind is the path that verifies each
   * view exists.
   */
  public ActivityProductBrandBinding(@NonNull LinearLayout rootView, @NonNull ListView brandList,
      @NonNull View brandRecentDivider, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull FlexboxLayout recentItemLayout,
      @NonNull RelativeLayout searchLayout, @NonNull TitleBar titleBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.brandRecentDivider = brandRecentDivider;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.recentItemLayout = recentItemLayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityProductBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back and can be searched
    // by bind.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_product_brand, parent, false);
    // Attaching needs a non-null parent; passing true with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBrandBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // If two children shared an id, the search returns whichever match it reaches first, so the
      // lookups assume each id appears once in this tree.
      id = AddProductResources.IdRes2.brand_list;
      ListView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.brand_recent_divider;
      View brandRecentDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandRecentDivider == null) {
        break missingId;
      }

      // Ids such as et_search can also exist in other layouts without conflict, because the search
      // is confined to this root.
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

      id = AddProductResources.IdRes2.layout_recent_item;
      FlexboxLayout recentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentItemLayout == null) {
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

      id = AddProductResources.IdRes2.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All eight views resolved; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityProductBrandBinding((LinearLayout) rootView, brandList, brandRecentDivider,
          searchEditText, searchIcon, recentItemLayout, searchLayout, titleBar, topDivider);
    }
    // id still holds the failed lookup's value, and its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
