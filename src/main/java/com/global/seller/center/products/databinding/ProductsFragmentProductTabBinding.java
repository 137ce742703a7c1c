/*
 * Binds the product tab fragment layout, whose LinearLayout root holds a sort group, a tab layout
 * and a ViewPager2, to typed fields. A caller either inflates through inflate or wraps an existing
 * view with bind, then reads the public fields and uses getRoot as the view to display. The three
 * children are looked up in the order sort_layout, tab_layout, view_pager, and bind stops at the
 * first one that is absent.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.SortGroup;
import com.global.seller.center.globalui.tabs.KWTabLayout;

import com.global.seller.center.products.R;

public final class ProductsFragmentProductTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortGroup sortLayout;

  @NonNull
  public final KWTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ProductsFragmentProductTabBinding(@NonNull LinearLayout rootView,
      @NonNull SortGroup sortLayout, @NonNull KWTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentProductTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsFragmentProductTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is always inflated detached and then
    // added with addView only when the flag is set; either way, that same root goes on to bind.
    View root = inflater.inflate(R.layout.products_fragment_product_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentProductTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the labelled block report exactly
      // which of the three views was missing.
      id = R.id.sort_layout;
      SortGroup sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      KWTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ProductsFragmentProductTabBinding((LinearLayout) rootView, sortLayout, tabLayout,
          viewPager);
    }
    // A missing child surfaces as a NullPointerException carrying its resource name rather than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
