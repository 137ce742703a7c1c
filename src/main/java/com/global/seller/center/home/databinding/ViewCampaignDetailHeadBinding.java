/*
 * Binds the header of a campaign detail page: a LinearLayout root with a RoundImageView head
 * image, tag and title labels, a content container, a commission tag container, and a time row
 * holding two text views. Both inflate overloads inflate the header layout and finish in bind,
 * which looks up eight children by ID and throws NullPointerException naming the first one it
 * cannot find. A returned binding therefore never holds a null child.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

/**
 * 营销详情的头部布局
 */
public final class ViewCampaignDetailHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout campaignDetailContent;

  @NonNull
  public final RoundImageView campaignDetailHeadImg;

  @NonNull
  public final TextView campaignDetailHeadTag;

  @NonNull
  public final TextView campaignDetailHeadTitle;

  @NonNull
  public final LinearLayout campaignWidgetCommissionTag;

  /**
   * Bound from new_campaign_voucher_head_regis_end; it is one of the two text views found inside
   * the lookups for the time row.
   */
  @NonNull
  public final TextView newCampaignVoucherHeadRegisEnd;

  @NonNull
  public final TextView newCampaignVoucherHeadStartFrom;

  /**
   * Declared last, but in the constructor and in bind it comes before the two time labels.
   */
  @NonNull
  public final LinearLayout newCampaignHeadTimeLayout;

  /**
   * Parameter order is not field order: newCampaignHeadTimeLayout comes before
   * newCampaignVoucherHeadRegisEnd and newCampaignVoucherHeadStartFrom. Three LinearLayout and
   * four TextView parameters share types, so a reordered argument list still compiles but binds
   * fields to the wrong views, for example swapping the regis-end and start-from labels.
   */
  public ViewCampaignDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout campaignDetailContent, @NonNull RoundImageView campaignDetailHeadImg,
      @NonNull TextView campaignDetailHeadTag, @NonNull TextView campaignDetailHeadTitle,
      @NonNull LinearLayout campaignWidgetCommissionTag,
      @NonNull LinearLayout newCampaignHeadTimeLayout,
      @NonNull TextView newCampaignVoucherHeadRegisEnd,
      @NonNull TextView newCampaignVoucherHeadStartFrom) {
    this.rootView = rootView;
    this.campaignDetailContent = campaignDetailContent;
    this.campaignDetailHeadImg = campaignDetailHeadImg;
    this.campaignDetailHeadTag = campaignDetailHeadTag;
    this.campaignDetailHeadTitle = campaignDetailHeadTitle;
    this.campaignWidgetCommissionTag = campaignWidgetCommissionTag;
    this.newCampaignVoucherHeadRegisEnd = newCampaignVoucherHeadRegisEnd;
    this.newCampaignVoucherHeadStartFrom = newCampaignVoucherHeadStartFrom;
    this.newCampaignHeadTimeLayout = newCampaignHeadTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the header root rather than the parent;
    // passing the parent still gives the root layout params from it.
    View root = inflater.inflate(HomeResources.Layout.view_campaign_detail_head, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampaignDetailHeadBinding bind(@NonNull View rootView) {
    // Assigned before each of the eight lookups so the failure path can report which ID was
    // missing.
    int id;
    missingId: {
      id = HomeResources.Id.campaign_detail_content;
      LinearLayout campaignDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailContent == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_head_img;
      RoundImageView campaignDetailHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailHeadImg == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_head_tag;
      TextView campaignDetailHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailHeadTag == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_head_title;
      TextView campaignDetailHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailHeadTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_commission_tag;
      LinearLayout campaignWidgetCommissionTag = ViewBindings.findChildViewById(rootView, id);
      if (campaignWidgetCommissionTag == null) {
        break missingId;
      }

      // The time row is looked up before its two labels, matching the constructor's parameter
      // order.
      id = HomeResources.Id.new_campaign_head_time_layout;
      LinearLayout newCampaignHeadTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignHeadTimeLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.new_campaign_voucher_head_regis_end;
      TextView newCampaignVoucherHeadRegisEnd = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignVoucherHeadRegisEnd == null) {
        break missingId;
      }

      id = HomeResources.Id.new_campaign_voucher_head_start_from;
      TextView newCampaignVoucherHeadStartFrom = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignVoucherHeadStartFrom == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here after
      // every child was found.
      return new ViewCampaignDetailHeadBinding((LinearLayout) rootView, campaignDetailContent,
          campaignDetailHeadImg, campaignDetailHeadTag, campaignDetailHeadTitle,
          campaignWidgetCommissionTag, newCampaignHeadTimeLayout,
          newCampaignVoucherHeadRegisEnd, newCampaignVoucherHeadStartFrom);
    }
    // Only the first missing view in lookup order is reported; if both the title and the
    // start-from label are missing, the message names campaign_detail_head_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
