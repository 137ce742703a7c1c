/*
 * Binds a layout whose LinearLayout root holds nine required children, including a ListView, a
 * search EditText inside its own LinearLayout, a FlexboxLayout, a divider View and a TitleBar, to
 * final typed fields. inflate builds the tree from a layout resource and passes it to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind returns a binding only when every
 * child id resolves, and otherwise stops at the first id that fails and throws. It has the same
 * child ids as ActivityProductBrandBinding plus et_search_layout.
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

public final class ActivityPlProductBrandBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot, which the caller places in a window or parent.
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
  public final LinearLayout searchEditLayout;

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
   * Assigns each view exactly as passed; the presence checks happen in bind, not here.
   */
  public ActivityPlProductBrandBinding(@NonNull LinearLayout rootView, @NonNull ListView brandList,
      @NonNull View brandRecentDivider, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchEditLayout, @NonNull ImageView searchIcon,
      @NonNull FlexboxLayout recentItemLayout, @NonNull RelativeLayout searchLayout,
      @NonNull TitleBar titleBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.brandRecentDivider = brandRecentDivider;
    this.searchEditText = searchEditText;
    this.searchEditLayout = searchEditLayout;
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
   * Leaves the root detached and without container-generated layout params; the caller attaches
   * getRoot() later.
   */
  @NonNull
  public static ActivityPlProductBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlProductBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred (false) so the returned view is the layout root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_pl_product_brand, parent, false);
    // When attachToParent is true, parent must be non-null for the addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlProductBrandBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: if both et_search
      // and title_bar are absent, only et_search appears in the exception.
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

      // Each binding searches only below its own root, so et_search appearing in other layouts
      // does not clash with this lookup.
      id = AddProductResources.IdRes2.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_search_layout;
      LinearLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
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

      // All nine children were found; the LinearLayout cast fails with ClassCastException if bind
      // was handed a root of another type.
      return new ActivityPlProductBrandBinding((LinearLayout) rootView, brandList,
          brandRecentDivider, searchEditText, searchEditLayout, searchIcon, recentItemLayout,
          searchLayout, titleBar, topDivider);
    }
    // Converts the id left by the last failed lookup into its resource name so the exception names
    // the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
