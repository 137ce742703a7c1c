/*
 * Holds typed references to the views of the add_product_activity_advisor_search layout: a
 * LinearLayout root with a search view, a tab layout, a toolbar and a ViewPager2. inflate builds
 * the tree and calls bind, which finds the four children in a fixed order. bind constructs the
 * binding only when all four are present, and otherwise throws an exception naming the first
 * missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.sc.lazada.addproduct.AddProductResources;

public final class AddProductActivityAdvisorSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to search_view.
   */
  @NonNull
  public final OblarenSearchView searchView;

  @NonNull
  public final OblarenTabLayout tabLayout;

  @NonNull
  public final OblarenToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public AddProductActivityAdvisorSearchBinding(@NonNull LinearLayout rootView,
      @NonNull OblarenSearchView searchView, @NonNull OblarenTabLayout tabLayout,
      @NonNull OblarenToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductActivityAdvisorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductActivityAdvisorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(AddProductResources.layout.add_product_activity_advisor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductActivityAdvisorSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves id at the failing lookup. For example, if toolbar is missing, search_view and
    // tab_layout were found, view_pager is skipped, and the message names toolbar.
    missingId: {
      id = AddProductResources.id.search_view;
      OblarenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = AddProductResources.id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AddProductResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException.
      return new AddProductActivityAdvisorSearchBinding((LinearLayout) rootView, searchView,
          tabLayout, toolbar, viewPager);
    }
    // getResourceName gives the failing id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
