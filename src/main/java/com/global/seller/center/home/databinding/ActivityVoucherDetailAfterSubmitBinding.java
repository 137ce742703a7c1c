/*
 * Binds the activity_voucher_detail_after_submit layout: a LinearLayout root holding a ViewPager,
 * a header view, a tab layout and a title bar. Either inflate overload creates the tree and passes
 * it to bind. bind resolves the four required views by id in a fixed order and constructs the
 * binding only if all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first one absent.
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
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class ActivityVoucherDetailAfterSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final CampaignVoucherHeadView campaignDetailHead;

  @NonNull
  public final CommonTabLayout campaignDetailTab;

  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * Assigns the four views without validation; bind is the path that guarantees they come from one
   * tree.
   */
  public ActivityVoucherDetailAfterSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull CampaignVoucherHeadView campaignDetailHead,
      @NonNull CommonTabLayout campaignDetailTab, @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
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
  public static ActivityVoucherDetailAfterSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherDetailAfterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added by the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.activity_voucher_detail_after_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherDetailAfterSubmitBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break and can be
    // reported.
    int id;
    // Lookups stop at the first null. If campaign_detail_head is missing, id holds that id, the
    // tab and title bar are never searched, and the message names campaign_detail_head.
    missingId: {
      // The contentViewPager field is looked up under the id campaign_detail_content_view_pager,
      // so the field name and the id name differ.
      id = HomeResources.Id.campaign_detail_content_view_pager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_head;
      CampaignVoucherHeadView campaignDetailHead = ViewBindings.findChildViewById(rootView, id);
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

      // Built only after all four views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityVoucherDetailAfterSubmitBinding((LinearLayout) rootView, contentViewPager,
          campaignDetailHead, campaignDetailTab, titleBar);
    }
    // getResourceName yields the package:type/name string for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
