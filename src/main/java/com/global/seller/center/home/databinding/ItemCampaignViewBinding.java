/*
 * Holds typed references to the thirteen views of the campaign item. inflate builds
 * HomeResources.Layout2.item_campaign_view, and bind resolves twelve required children by id
 * before wrapping them with the RelativeLayout root. Callers reach the deadline container, the two
 * RoundImageViews, the live and reason labels, the tag containers, the time, the title and the
 * participating views only through the returned instance. Every child is mandatory, so a layout
 * lacking any of them fails with a NullPointerException naming the first absent resource in lookup
 * order.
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
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ItemCampaignViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deadLine;

  @NonNull
  public final TextView deadLineTv;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final RoundImageView itemImgLayer;

  @NonNull
  public final TextView itemLive;

  @NonNull
  public final TextView reasonBt;

  @NonNull
  public final LinearLayout itemTags;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout commissionTag;

  @NonNull
  public final LinearLayout participatingLayout;

  @NonNull
  public final TextView participatingTv;

  /**
   * Stores the thirteen views without checks; only bind ensures that each is non-null and was
   * found under rootView.
   */
  public ItemCampaignViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deadLine, @NonNull TextView deadLineTv,
      @NonNull RoundImageView itemImg, @NonNull RoundImageView itemImgLayer,
      @NonNull TextView itemLive, @NonNull TextView reasonBt, @NonNull LinearLayout itemTags,
      @NonNull TextView itemTime, @NonNull TextView itemTitle,
      @NonNull LinearLayout commissionTag, @NonNull LinearLayout participatingLayout,
      @NonNull TextView participatingTv) {
    this.rootView = rootView;
    this.deadLine = deadLine;
    this.deadLineTv = deadLineTv;
    this.itemImg = itemImg;
    this.itemImgLayer = itemImgLayer;
    this.itemLive = itemLive;
    this.reasonBt = reasonBt;
    this.itemTags = itemTags;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.commissionTag = commissionTag;
    this.participatingLayout = participatingLayout;
    this.participatingTv = participatingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Borrowing the parent gives the root its layout params, while attaching is left to the
    // caller's flag; attachToParent true with no parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.item_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in the order of the declarations below, and the first miss breaks out with id
    // still holding that view's id. For example, if both campaign_item_live and participating_tv
    // are absent, the message names campaign_item_live because the search stops there.
    missingId: {
      id = HomeResources.Id.campaign_item_dead_line;
      RelativeLayout deadLine = ViewBindings.findChildViewById(rootView, id);
      if (deadLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_dead_line_tv;
      TextView deadLineTv = ViewBindings.findChildViewById(rootView, id);
      if (deadLineTv == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_img;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_img_layer;
      RoundImageView itemImgLayer = ViewBindings.findChildViewById(rootView, id);
      if (itemImgLayer == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_live;
      TextView itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_reason_bt;
      TextView reasonBt = ViewBindings.findChildViewById(rootView, id);
      if (reasonBt == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_tags;
      LinearLayout itemTags = ViewBindings.findChildViewById(rootView, id);
      if (itemTags == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The commission tag is found under campaign_widget_commission_tag, the same id that
      // ItemCampaignWidgetBinding looks up for its own commission tag.
      id = HomeResources.Id.campaign_widget_commission_tag;
      LinearLayout commissionTag = ViewBindings.findChildViewById(rootView, id);
      if (commissionTag == null) {
        break missingId;
      }

      id = HomeResources.Id.participating_layout;
      LinearLayout participatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (participatingLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.participating_tv;
      TextView participatingTv = ViewBindings.findChildViewById(rootView, id);
      if (participatingTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ItemCampaignViewBinding((RelativeLayout) rootView, deadLine, deadLineTv, itemImg,
          itemImgLayer, itemLive, reasonBt, itemTags, itemTime, itemTitle, commissionTag,
          participatingLayout, participatingTv);
    }
    // This line is reached only through a break, so id is always the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
