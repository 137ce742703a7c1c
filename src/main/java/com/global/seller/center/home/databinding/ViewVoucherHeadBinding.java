/*
 * Holds the sixteen views of a campaign voucher header in final fields so callers can reach them
 * directly. They are a LinearLayout root, title, status, time and parameter texts, an edit text, a
 * deactive text, an image, four LinearLayout lines and a RelativeLayout status line. Both inflate
 * methods create the root from view_voucher_head and pass it to bind, which is also the entry
 * point for a root inflated elsewhere. bind walks the fifteen child IDs in alphabetical order of
 * their names and constructs the holder only after every one resolves. The first miss aborts with
 * an exception naming that ID.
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

public final class ViewVoucherHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so the layout's root must be
   * a LinearLayout or bind throws a ClassCastException after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike every other child field, this name has no Head segment, matching its ID
   * campaign_voucher_editable_time. That is also why its lookup comes first in the alphabetical
   * order used by bind.
   */
  @NonNull
  public final TextView campaignVoucherEditableTime;

  /**
   * One of four LinearLayout containers among the fields; changing the visibility of a container
   * also affects the views inside it.
   */
  @NonNull
  public final LinearLayout campaignVoucherHeadCollectLine;

  @NonNull
  public final TextView campaignVoucherHeadDeactiveBt;

  @NonNull
  public final TextView campaignVoucherHeadEdit;

  @NonNull
  public final LinearLayout campaignVoucherHeadEditableLine;

  @NonNull
  public final TextView campaignVoucherHeadEndTime;

  /**
   * Typed as RoundImageView from the middleware UI package, so the view under
   * campaign_voucher_head_img must be that class or a subclass. Otherwise the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final RoundImageView campaignVoucherHeadImg;

  @NonNull
  public final TextView campaignVoucherHeadParamDiscountType;

  @NonNull
  public final LinearLayout campaignVoucherHeadParamLine;

  @NonNull
  public final TextView campaignVoucherHeadParamQtyValue;

  @NonNull
  public final LinearLayout campaignVoucherHeadRedeemLine;

  @NonNull
  public final TextView campaignVoucherHeadStartTime;

  @NonNull
  public final TextView campaignVoucherHeadStatus;

  /**
   * The only RelativeLayout field. Its lookup in bind is typed the same way and fails the same way
   * if the layout declares another container class for this ID.
   */
  @NonNull
  public final RelativeLayout campaignVoucherHeadStatusLine;

  @NonNull
  public final TextView campaignVoucherHeadTitle;

  /**
   * Takes its arguments in the same order bind looks them up and stores them without null checks.
   * Only instances built by bind are known to hold fifteen found views.
   */
  public ViewVoucherHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignVoucherEditableTime,
      @NonNull LinearLayout campaignVoucherHeadCollectLine,
      @NonNull TextView campaignVoucherHeadDeactiveBt, @NonNull TextView campaignVoucherHeadEdit,
      @NonNull LinearLayout campaignVoucherHeadEditableLine,
      @NonNull TextView campaignVoucherHeadEndTime, @NonNull RoundImageView campaignVoucherHeadImg,
      @NonNull TextView campaignVoucherHeadParamDiscountType,
      @NonNull LinearLayout campaignVoucherHeadParamLine,
      @NonNull TextView campaignVoucherHeadParamQtyValue,
      @NonNull LinearLayout campaignVoucherHeadRedeemLine,
      @NonNull TextView campaignVoucherHeadStartTime, @NonNull TextView campaignVoucherHeadStatus,
      @NonNull RelativeLayout campaignVoucherHeadStatusLine,
      @NonNull TextView campaignVoucherHeadTitle) {
    this.rootView = rootView;
    this.campaignVoucherEditableTime = campaignVoucherEditableTime;
    this.campaignVoucherHeadCollectLine = campaignVoucherHeadCollectLine;
    this.campaignVoucherHeadDeactiveBt = campaignVoucherHeadDeactiveBt;
    this.campaignVoucherHeadEdit = campaignVoucherHeadEdit;
    this.campaignVoucherHeadEditableLine = campaignVoucherHeadEditableLine;
    this.campaignVoucherHeadEndTime = campaignVoucherHeadEndTime;
    this.campaignVoucherHeadImg = campaignVoucherHeadImg;
    this.campaignVoucherHeadParamDiscountType = campaignVoucherHeadParamDiscountType;
    this.campaignVoucherHeadParamLine = campaignVoucherHeadParamLine;
    this.campaignVoucherHeadParamQtyValue = campaignVoucherHeadParamQtyValue;
    this.campaignVoucherHeadRedeemLine = campaignVoucherHeadRedeemLine;
    this.campaignVoucherHeadStartTime = campaignVoucherHeadStartTime;
    this.campaignVoucherHeadStatus = campaignVoucherHeadStatus;
    this.campaignVoucherHeadStatusLine = campaignVoucherHeadStatusLine;
    this.campaignVoucherHeadTitle = campaignVoucherHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the voucher header itself.
    // With true, inflate would return the parent, and the cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(HomeResources.Layout2.view_voucher_head, parent, false);
    // Calling with attachToParent as true requires a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherHeadBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is assigned before each lookup, so a break leaves it at the
    // one that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // first in this order is reported.
      id = HomeResources.Id.campaign_voucher_editable_time;
      TextView campaignVoucherEditableTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherEditableTime == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_collect_line;
      LinearLayout campaignVoucherHeadCollectLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadCollectLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_deactive_bt;
      TextView campaignVoucherHeadDeactiveBt = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadDeactiveBt == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_edit;
      TextView campaignVoucherHeadEdit = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadEdit == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_editable_line;
      LinearLayout campaignVoucherHeadEditableLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadEditableLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_end_time;
      TextView campaignVoucherHeadEndTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadEndTime == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_img;
      RoundImageView campaignVoucherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadImg == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_param_discount_type;
      TextView campaignVoucherHeadParamDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadParamDiscountType == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_param_line;
      LinearLayout campaignVoucherHeadParamLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadParamLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_param_qty_value;
      TextView campaignVoucherHeadParamQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadParamQtyValue == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_redeem_line;
      LinearLayout campaignVoucherHeadRedeemLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadRedeemLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_start_time;
      TextView campaignVoucherHeadStartTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadStartTime == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_status;
      TextView campaignVoucherHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadStatus == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_status_line;
      RelativeLayout campaignVoucherHeadStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadStatusLine == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_voucher_head_title;
      TextView campaignVoucherHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignVoucherHeadTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast of the root happens
      // here, after the children are confirmed.
      return new ViewVoucherHeadBinding((LinearLayout) rootView, campaignVoucherEditableTime,
          campaignVoucherHeadCollectLine, campaignVoucherHeadDeactiveBt, campaignVoucherHeadEdit,
          campaignVoucherHeadEditableLine, campaignVoucherHeadEndTime, campaignVoucherHeadImg,
          campaignVoucherHeadParamDiscountType, campaignVoucherHeadParamLine,
          campaignVoucherHeadParamQtyValue, campaignVoucherHeadRedeemLine,
          campaignVoucherHeadStartTime, campaignVoucherHeadStatus, campaignVoucherHeadStatusLine,
          campaignVoucherHeadTitle);
    }
    // Reached only by a break. For example, if the first six lookups succeed but
    // campaign_voucher_head_img is missing, id holds that ID, the remaining eight lookups are
    // skipped, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
