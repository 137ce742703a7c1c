/*
 * Holds typed references to the views of the add_product_activity_advisor layout: a LinearLayout
 * root and eleven children. These are an AppBarLayout, a CoordinatorLayout, a CircularChartView,
 * two MaterialTextViews, a pull-to-refresh view, a StateView, a tab layout, an image button, a
 * toolbar and a ViewPager2. inflate builds the tree and calls bind, which finds each child in a
 * fixed order and constructs the binding only when all eleven are present. Ids such as toolbar,
 * tab_layout, view_pager, refresh_view and state_view are also used by other layouts here. Each
 * lookup searches only under the root it is given, so those shared ids do not mix views between
 * screens.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.circularchartview.CircularChartView;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.globalui.widget.FixedPullToRefreshView;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.AddProductResources;

public final class AddProductActivityAdvisorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to app_bar.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircularChartView chartView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound to count_tv.
   */
  @NonNull
  public final MaterialTextView countText;

  /**
   * Bound to desc_tv.
   */
  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final FixedPullToRefreshView refreshView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final OblarenTabLayout tabLayout;

  /**
   * Bound to tip_btn.
   */
  @NonNull
  public final AppCompatImageButton tipButton;

  @NonNull
  public final OblarenToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given, with no checks; bind supplies them in this parameter order
   * once every lookup has succeeded.
   */
  public AddProductActivityAdvisorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircularChartView chartView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView descText, @NonNull FixedPullToRefreshView refreshView,
      @NonNull StateView stateView, @NonNull OblarenTabLayout tabLayout,
      @NonNull AppCompatImageButton tipButton, @NonNull OblarenToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chartView = chartView;
    this.coordinatorLayout = coordinatorLayout;
    this.countText = countText;
    this.descText = descText;
    this.refreshView = refreshView;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.tipButton = tipButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductActivityAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductActivityAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root layout params from the parent
    // without adding it. The addView below then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AddProductResources.layout.add_product_activity_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductActivityAdvisorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break jumps to the throw with id left at the failing lookup. For example, if chart_view is
    // missing, only app_bar has been found, the other nine lookups are skipped, and the message
    // names chart_view.
    missingId: {
      id = AddProductResources.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.chart_view;
      CircularChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = AddProductResources.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.count_tv;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = AddProductResources.id.desc_tv;
      MaterialTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = AddProductResources.id.refresh_view;
      FixedPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = AddProductResources.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = AddProductResources.id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.tip_btn;
      AppCompatImageButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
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
      return new AddProductActivityAdvisorBinding((LinearLayout) rootView, appBarLayout, chartView,
          coordinatorLayout, countText, descText, refreshView, stateView, tabLayout, tipButton,
          toolbar, viewPager);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
