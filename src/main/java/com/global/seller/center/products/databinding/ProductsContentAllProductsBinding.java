/*
 * Holds typed references to the tab layout and view pager of products_content_all_products. The
 * layout is inflated directly into a given parent, and that parent becomes the binding's root.
 * bind checks tab_layout and then view_pager, and throws on the first one missing.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.products.R;

public final class ProductsContentAllProductsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final OblarenTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ProductsContentAllProductsBinding(@NonNull View rootView,
      @NonNull OblarenTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsContentAllProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it; a null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so bind is given parent
    // and the root is that existing container, not a new view.
    inflater.inflate(R.layout.products_content_all_products, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductsContentAllProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a missing view_pager is reported only when
    // tab_layout was found.
    missingId: {
      id = R.id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is applied, so any View type can serve as root here.
      return new ProductsContentAllProductsBinding(rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
