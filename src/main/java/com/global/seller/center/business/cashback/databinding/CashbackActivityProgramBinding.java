/*
 * Wraps the inflated cashback_activity_program layout so callers reach each required child as a
 * typed final field instead of calling findViewById. Both inflate overloads end in bind. bind
 * looks up nine ids below the root and throws if any is absent; otherwise it builds an instance
 * whose fields never change afterward. The layout's top view must be a LinearLayout.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.globalui.widget.FixedPullToRefreshView;
import com.global.seller.center.globalui.widget.RatioAutoScrollHost;
import com.google.android.material.appbar.AppBarLayout;
import com.sc.lazada.R;

public final class CashbackActivityProgramBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; every other field is a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RatioAutoScrollHost autoScrollHost;

  /**
   * There are two ViewPager2 fields, and bind tells them apart only by id: banner_viewpager here
   * and view_pager for viewPager.
   */
  @NonNull
  public final ViewPager2 bannerViewPager;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FixedPullToRefreshView refreshView;

  @NonNull
  public final OblarenTabLayout tabLayout;

  @NonNull
  public final OblarenToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public CashbackActivityProgramBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RatioAutoScrollHost autoScrollHost,
      @NonNull ViewPager2 bannerViewPager, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DotsIndicator dotsIndicator, @NonNull FixedPullToRefreshView refreshView,
      @NonNull OblarenTabLayout tabLayout, @NonNull OblarenToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.autoScrollHost = autoScrollHost;
    this.bannerViewPager = bannerViewPager;
    this.coordinatorLayout = coordinatorLayout;
    this.dotsIndicator = dotsIndicator;
    this.refreshView = refreshView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static CashbackActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so root is the layout's own top
    // view. With true, the inflater would return the parent instead, and bind would search and
    // cast the wrong view. The parent is still passed so that the root gets layout params
    // generated by it.
    View root = inflater.inflate(R.layout.cashback_activity_program, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackActivityProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still holds the id that was not found. Lookups run in a fixed order, so if
    // both toolbar and view_pager were absent, only toolbar would be reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.auto_scroll_host;
      RatioAutoScrollHost autoScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollHost == null) {
        break missingId;
      }

      id = R.id.banner_viewpager;
      ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      FixedPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new CashbackActivityProgramBinding((LinearLayout) rootView, appBar, autoScrollHost,
          bannerViewPager, coordinatorLayout, dotsIndicator, refreshView, tabLayout, toolbar,
          viewPager);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/app_bar and names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
