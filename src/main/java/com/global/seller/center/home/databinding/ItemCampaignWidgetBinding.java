/*
 * Binds the campaign widget item. inflate builds HomeResources.Layout2.item_campaign_widget, and
 * bind resolves seven required children: the commission tag container, the image, the
 * itemRegisTime text with its hint and layout, the tag and the title. It then returns them with
 * the LinearLayout root. Any child that cannot be found aborts binding with a NullPointerException
 * carrying that child's resource name, so a returned instance has no null fields.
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

public final class ItemCampaignWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commissionTag;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final TextView itemRegisTime;

  @NonNull
  public final TextView itemRegisTimeHint;

  @NonNull
  public final LinearLayout itemRegisTimeLayout;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemTitle;

  /**
   * Field values are taken exactly as passed; bind supplies them in the same order as its lookups.
   */
  public ItemCampaignWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commissionTag, @NonNull RoundImageView itemImg,
      @NonNull TextView itemRegisTime, @NonNull TextView itemRegisTimeHint,
      @NonNull LinearLayout itemRegisTimeLayout, @NonNull TextView itemTag,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.commissionTag = commissionTag;
    this.itemImg = itemImg;
    this.itemRegisTime = itemRegisTime;
    this.itemRegisTimeHint = itemRegisTimeHint;
    this.itemRegisTimeLayout = itemRegisTimeLayout;
    this.itemTag = itemTag;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the flag controls the separate addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.item_campaign_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out here with id set to that view. For example, if all three
    // regis-time views were missing, the message would name campaign_widget_item_regis_time, and
    // the hint and layout checks would never run.
    missingId: {
      // This id is shared with the commission tag lookup in ItemCampaignViewBinding.
      id = HomeResources.Id.campaign_widget_commission_tag;
      LinearLayout commissionTag = ViewBindings.findChildViewById(rootView, id);
      if (commissionTag == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_img;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_regis_time;
      TextView itemRegisTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisTime == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_regis_time_hint;
      TextView itemRegisTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisTimeHint == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_regis_time_layout;
      LinearLayout itemRegisTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisTimeLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemCampaignWidgetBinding((LinearLayout) rootView, commissionTag, itemImg,
          itemRegisTime, itemRegisTimeHint, itemRegisTimeLayout, itemTag, itemTitle);
    }
    // This line is reachable only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
