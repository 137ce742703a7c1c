/*
 * Turns the advisor_product_detail layout into typed references for a titled, pull-to-refresh
 * detail screen. inflate builds the tree from that layout and passes the root to bind. bind looks
 * up a chart, list, tip widgets and product header by ID, wraps the popup tip view in its own
 * LayoutPopupTipBinding, and passes everything to the constructor. The root is used twice, as
 * rootView and as contentLayout, so both fields point to one object.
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
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AdvisorProductDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chartTipImage;

  @NonNull
  public final LinearLayout chartTipLayout;

  @NonNull
  public final TextView chartTipTitle;

  @NonNull
  public final BusinessChartView detailChart;

  @NonNull
  public final RecyclerView detailListView;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundImageView productHeadImage;

  @NonNull
  public final LinearLayout productHeadLayout;

  @NonNull
  public final TextView productHeadName;

  /**
   * Held as a nested binding built from the view with ID product_detail_tip_window, not as the raw
   * view.
   */
  @NonNull
  public final LayoutPopupTipBinding tipWindow;

  @NonNull
  public final CoPullToRefreshView refreshView;

  public AdvisorProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chartTipImage, @NonNull LinearLayout chartTipLayout,
      @NonNull TextView chartTipTitle, @NonNull BusinessChartView detailChart,
      @NonNull RecyclerView detailListView, @NonNull RelativeLayout contentLayout,
      @NonNull TitleBar titleBar, @NonNull RoundImageView productHeadImage,
      @NonNull LinearLayout productHeadLayout, @NonNull TextView productHeadName,
      @NonNull LayoutPopupTipBinding tipWindow, @NonNull CoPullToRefreshView refreshView) {
    this.rootView = rootView;
    this.chartTipImage = chartTipImage;
    this.chartTipLayout = chartTipLayout;
    this.chartTipTitle = chartTipTitle;
    this.detailChart = detailChart;
    this.detailListView = detailListView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.productHeadImage = productHeadImage;
    this.productHeadLayout = productHeadLayout;
    this.productHeadName = productHeadName;
    this.tipWindow = tipWindow;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters of its type can be built. Inflation always
    // uses false here, and attaching happens below.
    View root = inflater.inflate(HomeResources.Layout.advisor_product_detail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id keeps the last ID tried, so the message after a break names the first missing view in
    // lookup order. Example: with the chart present but dashboard_detail_list_view absent, the
    // break leaves id at that list ID, and the title bar and the IDs after it are never searched.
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

      id = HomeResources.Id.dashboard_detail_chart;
      BusinessChartView detailChart = ViewBindings.findChildViewById(rootView, id);
      if (detailChart == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_list_view;
      RecyclerView detailListView = ViewBindings.findChildViewById(rootView, id);
      if (detailListView == null) {
        break missingId;
      }

      // This cast runs between lookups. If the root is not a RelativeLayout, a ClassCastException
      // is raised before the title bar is searched, so a view missing further on is not reported.
      // It also makes contentLayout identical to rootView.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = HomeResources.Id.dashboard_detail_title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.product_detail_head_img;
      RoundImageView productHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (productHeadImage == null) {
        break missingId;
      }

      id = HomeResources.Id.product_detail_head_layout;
      LinearLayout productHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (productHeadLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.product_detail_head_product_name;
      TextView productHeadName = ViewBindings.findChildViewById(rootView, id);
      if (productHeadName == null) {
        break missingId;
      }

      id = HomeResources.Id.product_detail_tip_window;
      View tipWindow = ViewBindings.findChildViewById(rootView, id);
      if (tipWindow == null) {
        break missingId;
      }
      // The nested bind runs before refresh_view is looked up, so anything it throws escapes this
      // method directly instead of passing through the missing-ID message below.
      LayoutPopupTipBinding binding_tipWindow = LayoutPopupTipBinding.bind(tipWindow);

      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new AdvisorProductDetailBinding((RelativeLayout) rootView, chartTipImage,
          chartTipLayout, chartTipTitle, detailChart, detailListView, contentLayout, titleBar,
          productHeadImage, productHeadLayout, productHeadName, binding_tipWindow, refreshView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
