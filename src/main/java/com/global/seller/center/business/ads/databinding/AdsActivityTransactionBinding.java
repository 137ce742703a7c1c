/*
 * Binds the transaction layout: a LinearLayout root with a classic androidx ViewPager (not
 * ViewPager2), a CommonTabLayout and a toolbar. Both inflate overloads end in bind. bind resolves
 * the pager first, then the tab layout, then the toolbar, and throws with the resource name of the
 * first one missing.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.sc.lazada.R;

public final class AdsActivityTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final OblarenToolbar toolbar;

  /**
   * The parameter order differs from the field order: viewPager comes before tabLayout, as in
   * bind's lookups. The types differ, so swapped arguments do not compile.
   */
  public AdsActivityTransactionBinding(@NonNull LinearLayout root, @NonNull ViewPager viewPager,
                                       @NonNull CommonTabLayout tabLayout, @NonNull OblarenToolbar toolbar) {
    this.root = root;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; the explicit addView below
    // handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Because the pager is looked up first, a layout missing both the pager and the tab produces
      // a message naming ads_transaction_page_viewpager.
      id = R.id.ads_transaction_page_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ads_transaction_tab;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This requires the layout root to be a LinearLayout, else it throws ClassCastException.
      return new AdsActivityTransactionBinding((LinearLayout) rootView, viewPager, tabLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
