/*
 * Binds the campaign detail layout: a RelativeLayout root, a LinearLayout titlebar, an ImageView
 * with id layout_title, two TextViews and six DashboardResultItemView children. Both inflate
 * methods feed bind, which casts the root once into layout and looks up the ten children by id in
 * a fixed order. The first child missing causes a NullPointerException naming its id. The finished
 * binding uses that one cast root for both rootView and layout, so the two fields are the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.views.DashboardResultItemView;

public final class LayoutDashboardCampaignDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnDetailShare;

  @NonNull
  public final TextView compaignResultTitle;

  @NonNull
  public final DashboardResultItemView itemCollectiveVoucher;

  @NonNull
  public final DashboardResultItemView itemOrders;

  @NonNull
  public final DashboardResultItemView itemPageView;

  @NonNull
  public final DashboardResultItemView itemPurchasedBuyers;

  @NonNull
  public final DashboardResultItemView itemRevenue;

  @NonNull
  public final DashboardResultItemView itemVisitor;

  @NonNull
  public final ImageView layoutTitle;

  /**
   * Not a child view: bind fills it with the cast root, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout titlebar;

  /**
   * Parameter order differs from field order: layout is the fourth argument, and bind passes the
   * root in both the first and fourth positions.
   */
  public LayoutDashboardCampaignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDetailShare, @NonNull TextView compaignResultTitle,
      @NonNull RelativeLayout layout,
      @NonNull DashboardResultItemView itemCollectiveVoucher,
      @NonNull DashboardResultItemView itemOrders, @NonNull DashboardResultItemView itemPageView,
      @NonNull DashboardResultItemView itemPurchasedBuyers,
      @NonNull DashboardResultItemView itemRevenue, @NonNull DashboardResultItemView itemVisitor,
      @NonNull ImageView layoutTitle, @NonNull LinearLayout titlebar) {
    this.rootView = rootView;
    this.btnDetailShare = btnDetailShare;
    this.compaignResultTitle = compaignResultTitle;
    this.itemCollectiveVoucher = itemCollectiveVoucher;
    this.itemOrders = itemOrders;
    this.itemPageView = itemPageView;
    this.itemPurchasedBuyers = itemPurchasedBuyers;
    this.itemRevenue = itemRevenue;
    this.itemVisitor = itemVisitor;
    this.layoutTitle = layoutTitle;
    this.layout = layout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams unless attachToParent is set.
    View root = inflater.inflate(HomeResources.Layout2.layout_dashboard_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardCampaignDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent only the first in this
      // sequence is reported.
      id = HomeResources.Id.btn_detail_share;
      TextView btnDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailShare == null) {
        break missingId;
      }

      id = HomeResources.Id.compaign_result_title;
      TextView compaignResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (compaignResultTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type throws ClassCastException only after
      // btn_detail_share and compaign_result_title were found. If either is missing, the
      // NullPointerException for that id is thrown first.
      RelativeLayout layout = (RelativeLayout) rootView;

      // Each of the six tile lookups requires a DashboardResultItemView; a view of another class
      // under that id throws ClassCastException at the assignment instead of taking the missing-id
      // path.
      id = HomeResources.Id.item_collective_voucher;
      DashboardResultItemView itemCollectiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectiveVoucher == null) {
        break missingId;
      }

      id = HomeResources.Id.item_orders;
      DashboardResultItemView itemOrders = ViewBindings.findChildViewById(rootView, id);
      if (itemOrders == null) {
        break missingId;
      }

      id = HomeResources.Id.item_page_view;
      DashboardResultItemView itemPageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPageView == null) {
        break missingId;
      }

      id = HomeResources.Id.item_purchased_buyers;
      DashboardResultItemView itemPurchasedBuyers = ViewBindings.findChildViewById(rootView, id);
      if (itemPurchasedBuyers == null) {
        break missingId;
      }

      id = HomeResources.Id.item_revenue;
      DashboardResultItemView itemRevenue = ViewBindings.findChildViewById(rootView, id);
      if (itemRevenue == null) {
        break missingId;
      }

      id = HomeResources.Id.item_visitor;
      DashboardResultItemView itemVisitor = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitor == null) {
        break missingId;
      }

      id = HomeResources.Id.layout_title;
      ImageView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Passes the already cast layout instead of casting rootView again, so rootView and layout
      // refer to one RelativeLayout.
      return new LayoutDashboardCampaignDetailBinding(layout, btnDetailShare,
          compaignResultTitle, layout, itemCollectiveVoucher, itemOrders, itemPageView,
          itemPurchasedBuyers, itemRevenue, itemVisitor, layoutTitle, titlebar);
    }
    // getResourceName converts the int id to its package:type/name form for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
