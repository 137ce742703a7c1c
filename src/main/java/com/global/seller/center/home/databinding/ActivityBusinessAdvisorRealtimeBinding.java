/*
 * Binds the views of the realtime advisor screen layout to typed final fields, so callers can
 * reach them without repeating ID lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds each required child by resource ID, wraps the
 * popup tip view in its own binding and then constructs the instance. If any required child is
 * absent, bind stops with a NullPointerException naming that ID, so a binding returned by bind has
 * every field set.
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
import com.global.seller.center.home.advisor.widget.AdvisorRealTimeChartView;
import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class ActivityBusinessAdvisorRealtimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final AdvisorRealTimeChartView chart;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the same RelativeLayout as rootLayout, because bind passes the cast root for both
   * constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A nested binding built from the view with ID product_detail_tip_window, not the view itself.
   */
  @NonNull
  public final LayoutPopupTipBinding popupTip;

  @NonNull
  public final CoPullToRefreshView refreshView;

  public ActivityBusinessAdvisorRealtimeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout shareLayout, @NonNull ImageView tipImage,
      @NonNull LinearLayout tipLayout, @NonNull TextView tipTitle,
      @NonNull AdvisorRealTimeChartView chart, @NonNull RecyclerView listView,
      @NonNull RelativeLayout rootView, @NonNull TitleBar titleBar,
      @NonNull LayoutPopupTipBinding popupTip, @NonNull CoPullToRefreshView refreshView) {
    this.rootLayout = rootLayout;
    this.shareLayout = shareLayout;
    this.tipImage = tipImage;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
    this.chart = chart;
    this.listView = listView;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.popupTip = popupTip;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBusinessAdvisorRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessAdvisorRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while this method decides on its own whether to add the view, so the returned binding always
    // wraps the inflated root and not the parent.
    View root = inflater.inflate(HomeResources.layout.activity_business_advisor_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessAdvisorRealtimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first required view that was not found, and views after it are never searched.
    missingId: {
      id = HomeResources.id.advisor_realtime_share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = HomeResources.id.dash_board_detail_chart_tip_img;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = HomeResources.id.dash_board_detail_chart_tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = HomeResources.id.dash_board_detail_chart_tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = HomeResources.id.dashboard_detail_chart;
      AdvisorRealTimeChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = HomeResources.id.dashboard_detail_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast happens before the title bar lookup, so a root that is not a RelativeLayout fails
      // here with a ClassCastException rather than a missing-ID error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = HomeResources.id.dashboard_detail_title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = HomeResources.id.product_detail_tip_window;
      View popupTip = ViewBindings.findChildViewById(rootView, id);
      if (popupTip == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested binding is always given an existing
      // view.
      LayoutPopupTipBinding binding_popupTip = LayoutPopupTipBinding.bind(popupTip);

      id = HomeResources.id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new ActivityBusinessAdvisorRealtimeBinding(rootLayout, shareLayout,
          tipImage, tipLayout, tipTitle, chart, listView, rootLayout, titleBar, binding_popupTip,
          refreshView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // a missing title bar, for example, is reported as dashboard_detail_title_bar with its package
    // and id type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
