/*
 * Binds the advisor free-shipping fragment layout: a chart with its tip row, a list, a sub tab
 * bar, a pull-to-refresh view, and two included layouts that get their own nested bindings.
 * inflate delegates to bind, which resolves ids in a fixed order. bind wraps the included tip
 * window and guide card views with LayoutPopupTipBinding and
 * LayoutAdvisorFreeshippingGuideCardBinding. It throws NullPointerException naming the first id it
 * cannot find. The root RelativeLayout is exposed twice, as rootView and as container.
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

import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class FragmentAdvisorFreeshippingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BusinessChartView chartView;

  /**
   * Not looked up: bind fills it with the root itself, so it is always the same object as rootView
   * when built through bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout guideCardContainer;

  /**
   * Nested binding over the included guide card, built by
   * LayoutAdvisorFreeshippingGuideCardBinding.bind on the view found under
   * freeshipping_guide_card; the guide card's own views are reached through this object.
   */
  @NonNull
  public final LayoutAdvisorFreeshippingGuideCardBinding guideCard;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CoPullToRefreshView refreshView;

  @NonNull
  public final CommonTabLayout subTab;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final LayoutPopupTipBinding tipWindow;

  /**
   * Parameter order differs from field order, with the tip views first and then chart, list and
   * container, so callers must match positions; bind passes the root for both rootView and
   * container.
   */
  public FragmentAdvisorFreeshippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tipImage, @NonNull LinearLayout tipLayout,
      @NonNull TextView tipTitle, @NonNull BusinessChartView chartView,
      @NonNull RecyclerView listView, @NonNull RelativeLayout container,
      @NonNull CommonTabLayout subTab, @NonNull LayoutPopupTipBinding tipWindow,
      @NonNull LayoutAdvisorFreeshippingGuideCardBinding guideCard,
      @NonNull RelativeLayout guideCardContainer, @NonNull CoPullToRefreshView refreshView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.container = container;
    this.guideCardContainer = guideCardContainer;
    this.guideCard = guideCard;
    this.listView = listView;
    this.refreshView = refreshView;
    this.subTab = subTab;
    this.tipImage = tipImage;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
    this.tipWindow = tipWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvisorFreeshippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvisorFreeshippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout.fragment_advisor_freeshipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvisorFreeshippingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported below.
    int id;
    missingId: {
      id = HomeResources.Id.dash_board_detail_chart_tip_img;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_board_detail_chart_tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_board_detail_chart_tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_chart;
      BusinessChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root stands in for container without a lookup, so this step cannot fail and leaves id
      // unchanged; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = HomeResources.Id.dashboard_detail_sub_tab;
      CommonTabLayout subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = HomeResources.Id.dashboard_detail_tip_window;
      // Looked up as a plain View because this included layout is wrapped by its own binding next
      // rather than cast to a widget type.
      View tipWindow = ViewBindings.findChildViewById(rootView, id);
      if (tipWindow == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; any
      // exception thrown inside it propagates out of this bind.
      LayoutPopupTipBinding binding_tipWindow = LayoutPopupTipBinding.bind(tipWindow);

      id = HomeResources.Id.freeshipping_guide_card;
      View guideCard = ViewBindings.findChildViewById(rootView, id);
      if (guideCard == null) {
        break missingId;
      }
      LayoutAdvisorFreeshippingGuideCardBinding binding_guideCard = LayoutAdvisorFreeshippingGuideCardBinding.bind(guideCard);

      id = HomeResources.Id.freeshipping_guide_card_layout;
      RelativeLayout guideCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideCardContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentAdvisorFreeshippingBinding(container, tipImage, tipLayout, tipTitle,
          chartView, listView, container, subTab, binding_tipWindow, binding_guideCard,
          guideCardContainer, refreshView);
    }
    // For example, a layout lacking refresh_view still binds both nested layouts above before
    // failing, and the message then names refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
