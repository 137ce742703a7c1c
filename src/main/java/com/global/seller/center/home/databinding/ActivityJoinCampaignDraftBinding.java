/*
 * Gives typed access to the views of the join-campaign-draft screen layout. Either inflate method
 * inflates that layout and hands the root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each of the eight required children by resource ID, in alphabetical
 * order of ID name, and passes them with the root to the constructor, which only stores them in
 * public final fields. If any child is absent, bind throws instead of returning, so a binding it
 * returns has no null fields.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignDetailHeaderView;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityJoinCampaignDraftBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CampaignDetailHeaderView campaignDetailHeader;

  @NonNull
  public final TextView joinCampaignDraftAddMore;

  @NonNull
  public final TextView joinCampaignDraftProductSelection;

  @NonNull
  public final TextView joinCampaignDraftSelectAllNumText;

  @NonNull
  public final SelectProductView joinCampaignDraftSelectProductView;

  @NonNull
  public final TextView joinCampaignDraftSubmitBt;

  @NonNull
  public final RelativeLayout joinCampaignSelectionLayout;

  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * Stores the references with no checks. The parameters are positional and four of them are
   * TextView, so swapping two of those in the call from bind still compiles but wires fields to
   * the wrong views.
   */
  public ActivityJoinCampaignDraftBinding(@NonNull LinearLayout rootView,
      @NonNull CampaignDetailHeaderView campaignDetailHeader,
      @NonNull TextView joinCampaignDraftAddMore,
      @NonNull TextView joinCampaignDraftProductSelection,
      @NonNull TextView joinCampaignDraftSelectAllNumText,
      @NonNull SelectProductView joinCampaignDraftSelectProductView,
      @NonNull TextView joinCampaignDraftSubmitBt,
      @NonNull RelativeLayout joinCampaignSelectionLayout, @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.campaignDetailHeader = campaignDetailHeader;
    this.joinCampaignDraftAddMore = joinCampaignDraftAddMore;
    this.joinCampaignDraftProductSelection = joinCampaignDraftProductSelection;
    this.joinCampaignDraftSelectAllNumText = joinCampaignDraftSelectAllNumText;
    this.joinCampaignDraftSelectProductView = joinCampaignDraftSelectProductView;
    this.joinCampaignDraftSubmitBt = joinCampaignDraftSubmitBt;
    this.joinCampaignSelectionLayout = joinCampaignSelectionLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCampaignDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCampaignDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout params come from the parent while the
    // returned view stays the layout root. With true, inflate would return the parent and bind
    // would search the wrong tree.
    View root = inflater.inflate(HomeResources.Layout2.activity_join_campaign_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCampaignDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // A break jumps past the return to the error path below, so the code after this block runs
    // only when a lookup failed.
    missingId: {
      id = HomeResources.Id.campaign_detail_header;
      // findChildViewById searches below rootView at any depth but not rootView itself. A view
      // found under this ID but of another type throws ClassCastException on assignment rather
      // than the missing-view error.
      CampaignDetailHeaderView campaignDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailHeader == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_draft_add_more;
      TextView joinCampaignDraftAddMore = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignDraftAddMore == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_draft_product_selection;
      TextView joinCampaignDraftProductSelection = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignDraftProductSelection == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_draft_select_all_num_text;
      TextView joinCampaignDraftSelectAllNumText = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignDraftSelectAllNumText == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_draft_select_product_view;
      SelectProductView joinCampaignDraftSelectProductView = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignDraftSelectProductView == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_draft_submit_bt;
      TextView joinCampaignDraftSubmitBt = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignDraftSubmitBt == null) {
        break missingId;
      }
      id = HomeResources.Id.join_campaign_selection_layout;
      RelativeLayout joinCampaignSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinCampaignSelectionLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityJoinCampaignDraftBinding((LinearLayout) rootView, campaignDetailHeader,
          joinCampaignDraftAddMore, joinCampaignDraftProductSelection,
          joinCampaignDraftSelectAllNumText, joinCampaignDraftSelectProductView,
          joinCampaignDraftSubmitBt, joinCampaignSelectionLayout, titleBar);
    }
    // Example: if the first three lookups succeed and join_campaign_draft_select_all_num_text is
    // absent, id still holds that ID and the message ends in
    // package:id/join_campaign_draft_select_all_num_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
