/*
 * Binds the views of the dashboard detail fragment layout to typed final fields, so callers reach
 * each child without repeated lookups. Either inflate overload reads the layout resource and
 * passes the new root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding through the constructor. A lookup that returns null ends the sequence and throws,
 * naming the resource id that failed. The included tip window is wrapped in its own
 * LayoutPopupTipBinding instead of being stored as a bare view.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.advisor.widget.RealTimeCard;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class FragmentDashboardDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chartTipImage;

  @NonNull
  public final LinearLayout chartTipLayout;

  @NonNull
  public final TextView chartTipTitle;

  @NonNull
  public final RealTimeCard dashBoardDetailRealTimeCard;

  @NonNull
  public final BusinessChartView dashboardDetailChart;

  @NonNull
  public final RecyclerView dashboardDetailListView;

  /**
   * Same object as rootView and getRoot, because bind casts the root once for each field.
   */
  @NonNull
  public final RelativeLayout dashboardDetailRoot;

  @NonNull
  public final CommonTabLayout dashboardDetailSubTab;

  /**
   * Nested binding built by LayoutPopupTipBinding.bind on the included tip view, so its children
   * are reached through this object rather than through fields here.
   */
  @NonNull
  public final LayoutPopupTipBinding dashboardDetailTipWindow;

  @NonNull
  public final TitleBar dashboardDetailTitleBar;

  @NonNull
  public final CoPullToRefreshView refreshView;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public FragmentDashboardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chartTipImage, @NonNull LinearLayout chartTipLayout,
      @NonNull TextView chartTipTitle, @NonNull RealTimeCard dashBoardDetailRealTimeCard,
      @NonNull BusinessChartView dashboardDetailChart,
      @NonNull RecyclerView dashboardDetailListView, @NonNull RelativeLayout dashboardDetailRoot,
      @NonNull CommonTabLayout dashboardDetailSubTab,
      @NonNull LayoutPopupTipBinding dashboardDetailTipWindow,
      @NonNull TitleBar dashboardDetailTitleBar, @NonNull CoPullToRefreshView refreshView) {
    this.rootView = rootView;
    this.chartTipImage = chartTipImage;
    this.chartTipLayout = chartTipLayout;
    this.chartTipTitle = chartTipTitle;
    this.dashBoardDetailRealTimeCard = dashBoardDetailRealTimeCard;
    this.dashboardDetailChart = dashboardDetailChart;
    this.dashboardDetailListView = dashboardDetailListView;
    this.dashboardDetailRoot = dashboardDetailRoot;
    this.dashboardDetailSubTab = dashboardDetailSubTab;
    this.dashboardDetailTipWindow = dashboardDetailTipWindow;
    this.dashboardDetailTitleBar = dashboardDetailTitleBar;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent only
    // supplies layout params, and attaching is done below, so the returned view is this layout's
    // root rather than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(HomeResources.Layout2.fragment_dashboard_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed, so the
    // code after the block can report it. Lookups run in a fixed order, so when several views are
    // absent, the first one in this order is named.
    missingId: {
      id = HomeResources.Id.dash_board_detail_chart_tip_img;
      ImageView chartTipImage = ViewBindings.findChildViewById(rootView, id);
      if (chartTipImage == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_board_detail_chart_tip_layout;
      LinearLayout chartTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTipLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_board_detail_chart_tip_title;
      TextView chartTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTipTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_board_detail_real_time_card;
      RealTimeCard dashBoardDetailRealTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardDetailRealTimeCard == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_chart;
      BusinessChartView dashboardDetailChart = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDetailChart == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_list_view;
      RecyclerView dashboardDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDetailListView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a layout whose root is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout dashboardDetailRoot = (RelativeLayout) rootView;

      id = HomeResources.Id.dashboard_detail_sub_tab;
      CommonTabLayout dashboardDetailSubTab = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDetailSubTab == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_tip_window;
      View dashboardDetailTipWindow = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDetailTipWindow == null) {
        break missingId;
      }
      // Runs only after the tip view is known to be non-null; how that view's own children are
      // resolved is left to LayoutPopupTipBinding.bind.
      LayoutPopupTipBinding binding_dashboardDetailTipWindow = LayoutPopupTipBinding.bind(dashboardDetailTipWindow);

      id = HomeResources.Id.dashboard_detail_title_bar;
      TitleBar dashboardDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDetailTitleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed as both rootView
      // and dashboardDetailRoot.
      return new FragmentDashboardDetailBinding((RelativeLayout) rootView, chartTipImage,
          chartTipLayout, chartTipTitle, dashBoardDetailRealTimeCard, dashboardDetailChart,
          dashboardDetailListView, dashboardDetailRoot, dashboardDetailSubTab,
          binding_dashboardDetailTipWindow, dashboardDetailTitleBar, refreshView);
    }
    // Reached only by a break out of the labeled block; turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
