/*
 * Inflates the campaign detail after-submit layout and holds typed references to its LinearLayout
 * root plus a ViewPager, a header view, a tab layout and a title bar. Both inflate overloads end
 * in bind, which can also be called directly on a view already inflated from this layout. bind
 * either returns an instance with every field set or throws, so no field of a returned binding is
 * null.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignDetailHeaderView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class ActivityCampaignDetailAfterSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager campaignDetailContentViewPager;

  @NonNull
  public final CampaignDetailHeaderView campaignDetailHead;

  @NonNull
  public final CommonTabLayout campaignDetailTab;

  @NonNull
  public final LazadaTitleBar titleBar;

  public ActivityCampaignDetailAfterSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager campaignDetailContentViewPager,
      @NonNull CampaignDetailHeaderView campaignDetailHead,
      @NonNull CommonTabLayout campaignDetailTab, @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.campaignDetailContentViewPager = campaignDetailContentViewPager;
    this.campaignDetailHead = campaignDetailHead;
    this.campaignDetailTab = campaignDetailTab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailAfterSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailAfterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_campaign_detail_after_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailAfterSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its ID in id before checking for null, so a break carries the first
    // missing view's ID out of the block.
    missingId: {
      id = HomeResources.Id.campaign_detail_content_view_pager;
      ViewPager campaignDetailContentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailContentViewPager == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_head;
      CampaignDetailHeaderView campaignDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailHead == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_tab;
      CommonTabLayout campaignDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailTab == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityCampaignDetailAfterSubmitBinding((LinearLayout) rootView,
          campaignDetailContentViewPager, campaignDetailHead, campaignDetailTab, titleBar);
    }
    // Reached only by a break: if the pager and header are found but the tab is not, id is still
    // campaign_detail_tab and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
