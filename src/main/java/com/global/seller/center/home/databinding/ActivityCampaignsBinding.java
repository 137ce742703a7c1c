/*
 * Inflates the campaigns list layout and holds typed references to its LinearLayout root and
 * eleven child views, among them a RecyclerView list, a Spinner type filter, a tab view and sub
 * tab layout, a category view, a status filter, a refresh view and a plain View for the exception
 * state. Both inflate overloads route into bind, which resolves every child by ID in a fixed order
 * before building the instance. A missing child aborts bind with a NullPointerException naming the
 * first absent ID, so a returned binding never has a null field.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.ChartChooseView;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.global.seller.center.home.campaign.widget.CampaignTabView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class ActivityCampaignsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout campaignFilterLayout;

  @NonNull
  public final CampaignCategoryView campaignHomeCategory;

  @NonNull
  public final LinearLayout campaignHomeIneligibleCampaignListHead;

  @NonNull
  public final RecyclerView campaignHomeList;

  @NonNull
  public final ChartChooseView campaignHomeStatusFilter;

  @NonNull
  public final CommonTabLayout campaignHomeSubTab;

  @NonNull
  public final CampaignTabView campaignHomeTab;

  @NonNull
  public final LazadaTitleBar campaignHomeTitle;

  @NonNull
  public final Spinner campaignHomeTypeFilter;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View campaignListExceptionView;

  /**
   * Bound from refresh_view, the only ID in this binding without the campaign prefix.
   */
  @NonNull
  public final CoPullToRefreshView refreshView;

  public ActivityCampaignsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout campaignFilterLayout,
      @NonNull CampaignCategoryView campaignHomeCategory,
      @NonNull LinearLayout campaignHomeIneligibleCampaignListHead,
      @NonNull RecyclerView campaignHomeList, @NonNull ChartChooseView campaignHomeStatusFilter,
      @NonNull CommonTabLayout campaignHomeSubTab, @NonNull CampaignTabView campaignHomeTab,
      @NonNull LazadaTitleBar campaignHomeTitle, @NonNull Spinner campaignHomeTypeFilter,
      @NonNull View campaignListExceptionView, @NonNull CoPullToRefreshView refreshView) {
    // Stores the references as given without null checks, so the non-null guarantee holds only for
    // instances created by bind.
    this.rootView = rootView;
    this.campaignFilterLayout = campaignFilterLayout;
    this.campaignHomeCategory = campaignHomeCategory;
    this.campaignHomeIneligibleCampaignListHead = campaignHomeIneligibleCampaignListHead;
    this.campaignHomeList = campaignHomeList;
    this.campaignHomeStatusFilter = campaignHomeStatusFilter;
    this.campaignHomeSubTab = campaignHomeSubTab;
    this.campaignHomeTab = campaignHomeTab;
    this.campaignHomeTitle = campaignHomeTitle;
    this.campaignHomeTypeFilter = campaignHomeTypeFilter;
    this.campaignListExceptionView = campaignListExceptionView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call and done by addView below when requested, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      // Lookups follow this order, so the error always reports the earliest absent ID: with
      // campaign_home_list and refresh_view both absent, the message names campaign_home_list.
      id = HomeResources.Id.campaign_filter_layout;
      RelativeLayout campaignFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignFilterLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_category;
      CampaignCategoryView campaignHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeCategory == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_ineligible_campaign_list_head;
      LinearLayout campaignHomeIneligibleCampaignListHead = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeIneligibleCampaignListHead == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_list;
      RecyclerView campaignHomeList = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeList == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_status_filter;
      ChartChooseView campaignHomeStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeStatusFilter == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_sub_tab;
      CommonTabLayout campaignHomeSubTab = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeSubTab == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_tab;
      CampaignTabView campaignHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeTab == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_title;
      LazadaTitleBar campaignHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_home_type_filter;
      Spinner campaignHomeTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (campaignHomeTypeFilter == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_list_exception_view;
      // This lookup accepts any View subclass, since the target type is View.
      View campaignListExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (campaignListExceptionView == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityCampaignsBinding((LinearLayout) rootView, campaignFilterLayout,
          campaignHomeCategory, campaignHomeIneligibleCampaignListHead, campaignHomeList,
          campaignHomeStatusFilter, campaignHomeSubTab, campaignHomeTab, campaignHomeTitle,
          campaignHomeTypeFilter, campaignListExceptionView, refreshView);
    }
    // Only reached by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
