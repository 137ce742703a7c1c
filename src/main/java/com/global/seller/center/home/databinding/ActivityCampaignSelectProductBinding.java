/*
 * Inflates the campaign product selection layout and holds typed references to its LinearLayout
 * root and five children: a search ImageView, a search EditText, a submit TextView, a title bar
 * and a SelectProductView. Callers use an inflate overload or call bind directly on a view
 * inflated from this layout. bind resolves the five children in declaration order and stops at the
 * first missing one, throwing NullPointerException with that view's resource name, so a returned
 * binding has all six fields non-null.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityCampaignSelectProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView campaignSelectProductSearchBt;

  @NonNull
  public final EditText campaignSelectProductSearchEdit;

  @NonNull
  public final TextView campaignSelectProductSubmitBt;

  @NonNull
  public final LazadaTitleBar campaignSelectProductTitle;

  @NonNull
  public final SelectProductView campaignSelectProductView;

  public ActivityCampaignSelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView campaignSelectProductSearchBt,
      @NonNull EditText campaignSelectProductSearchEdit,
      @NonNull TextView campaignSelectProductSubmitBt,
      @NonNull LazadaTitleBar campaignSelectProductTitle,
      @NonNull SelectProductView campaignSelectProductView) {
    this.rootView = rootView;
    this.campaignSelectProductSearchBt = campaignSelectProductSearchBt;
    this.campaignSelectProductSearchEdit = campaignSelectProductSearchEdit;
    this.campaignSelectProductSubmitBt = campaignSelectProductSubmitBt;
    this.campaignSelectProductTitle = campaignSelectProductTitle;
    this.campaignSelectProductView = campaignSelectProductView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is inflated without
    // parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // adding the view; the addView below adds it only on request, and would throw if parent were
    // null.
    View root = inflater.inflate(HomeResources.Layout2.activity_campaign_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignSelectProductBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = HomeResources.Id.campaign_select_product_search_bt;
      ImageView campaignSelectProductSearchBt = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductSearchBt == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_select_product_search_edit;
      EditText campaignSelectProductSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductSearchEdit == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_select_product_submit_bt;
      TextView campaignSelectProductSubmitBt = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductSubmitBt == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_select_product_title;
      LazadaTitleBar campaignSelectProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_select_product_view;
      // SelectProductView is the last lookup, so its absence is reported only when the other four
      // views were all found.
      SelectProductView campaignSelectProductView = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityCampaignSelectProductBinding((LinearLayout) rootView,
          campaignSelectProductSearchBt, campaignSelectProductSearchEdit,
          campaignSelectProductSubmitBt, campaignSelectProductTitle, campaignSelectProductView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
