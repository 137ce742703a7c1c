/*
 * Holds typed references to the views of the ads campaign item layout so a caller can fill in one
 * campaign row without repeated id lookups. An instance comes either from inflate, which inflates
 * the layout and hands the new root to bind, or from bind called directly on an already inflated
 * view. bind looks up thirteen child views by id in a fixed order and throws if any is absent, so
 * every field of an instance it builds is non-null. The instance holds nothing but these final
 * references, and getRoot returns the LinearLayout at the top of the layout.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutCampaignItemBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionActiveLayout;

  @NonNull
  public final LinearLayout actionDeactiveLayout;

  @NonNull
  public final LinearLayout actionDetailLayout;

  @NonNull
  public final LinearLayout actionViewLayout;

  @NonNull
  public final TextView adGroup;

  @NonNull
  public final TextView budget;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusPoint;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  /**
   * Stores the views without checking them; only bind guarantees each one is non-null and comes
   * from this layout. Direct callers must keep this parameter order, because swapping two
   * LinearLayout or two TextView arguments still compiles.
   */
  public AdsLayoutCampaignItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionActiveLayout, @NonNull LinearLayout actionDeactiveLayout,
      @NonNull LinearLayout actionDetailLayout, @NonNull LinearLayout actionViewLayout,
      @NonNull TextView adGroup, @NonNull TextView budget, @NonNull TextView endDate,
      @NonNull LinearLayout endDateLayout, @NonNull TextView startDate,
      @NonNull LinearLayout statusLayout, @NonNull ImageView statusPoint,
      @NonNull TextView statusText, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionActiveLayout = actionActiveLayout;
    this.actionDeactiveLayout = actionDeactiveLayout;
    this.actionDetailLayout = actionDetailLayout;
    this.actionViewLayout = actionViewLayout;
    this.adGroup = adGroup;
    this.budget = budget;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.startDate = startDate;
    this.statusLayout = statusLayout;
    this.statusPoint = statusPoint;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; a non-null parent still lets it build matching layout params. Attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.ads_layout_campaign_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutCampaignItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all thirteen views were found. Lookups run in this order, so when several ids
    // are missing only the first one in this sequence is reported.
    missingId: {
      id = R.id.ads_campaign_item_action_active;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      LinearLayout actionActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionActiveLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_action_deactive;
      LinearLayout actionDeactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionDeactiveLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_action_detail;
      LinearLayout actionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionDetailLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_action_view;
      LinearLayout actionViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionViewLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_ad_group;
      TextView adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_budget;
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_end_date_layout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_status_point;
      ImageView statusPoint = ViewBindings.findChildViewById(rootView, id);
      if (statusPoint == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.ads_campaign_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdsLayoutCampaignItemBinding((LinearLayout) rootView, actionActiveLayout,
          actionDeactiveLayout, actionDetailLayout, actionViewLayout, adGroup, budget, endDate,
          endDateLayout, startDate, statusLayout, statusPoint, statusText, title);
    }
    // getResourceName turns the int id back into its full resource name. For example, a layout
    // without the budget view gives a message ending in id/ads_campaign_item_budget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
