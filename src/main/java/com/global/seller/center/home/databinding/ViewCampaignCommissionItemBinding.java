/*
 * Binds one product item of the commission campaign list: a LinearLayout root with a checkbox, a
 * RoundImageView for the product image, name, current price and current stock labels, an error tip
 * and a container LinearLayout. Field names are shorter than the view IDs; the constructor does
 * the mapping. Both inflate overloads finish in bind, which throws NullPointerException naming the
 * first view ID it cannot find.
 */
package com.global.seller.center.home.databinding;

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

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;

/**
 * 佣金营销的单个颗粒页面布局
 */
public final class ViewCampaignCommissionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from commission_discount_item_error_tip.
   */
  @NonNull
  public final TextView errorTip;

  @NonNull
  public final ImageView checkbox;

  /**
   * Bound from commission_item_commission_container, the only ID here that uses item_ instead of
   * product_.
   */
  @NonNull
  public final LinearLayout commissionContainer;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView currentStock;

  @NonNull
  public final RoundImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Parameter order differs from field order: error tip, container, then checkbox. Four parameters
   * share the TextView type, so swapping, say, price and stock compiles but shows each value in
   * the other label.
   */
  public ViewCampaignCommissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commissionDiscountItemErrorTip,
      @NonNull LinearLayout commissionProductContainer,
      @NonNull ImageView commissionProductCheckbox,
      @NonNull TextView commissionProductCurrentPrice,
      @NonNull TextView commissionProductCurrentStock,
      @NonNull RoundImageView commissionProductImg, @NonNull TextView commissionProductName) {
    this.rootView = rootView;
    // Each assignment maps a long parameter name onto its shorter public field; changing a field
    // name must keep this mapping in step.
    this.errorTip = commissionDiscountItemErrorTip;
    this.checkbox = commissionProductCheckbox;
    this.commissionContainer = commissionProductContainer;
    this.currentPrice = commissionProductCurrentPrice;
    this.currentStock = commissionProductCurrentStock;
    this.productImage = commissionProductImg;
    this.productName = commissionProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignCommissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the item root; the parent only supplies
    // layout params.
    View root = inflater.inflate(HomeResources.Layout.view_campaign_commission_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampaignCommissionItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = HomeResources.Id.commission_discount_item_error_tip;
      TextView commissionDiscountItemErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemErrorTip == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_item_commission_container;
      LinearLayout commissionProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_product_checkbox;
      ImageView commissionProductCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductCheckbox == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_product_current_price;
      TextView commissionProductCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductCurrentPrice == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_product_current_stock;
      TextView commissionProductCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductCurrentStock == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_product_img;
      RoundImageView commissionProductImg = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductImg == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_product_name;
      TextView commissionProductName = ViewBindings.findChildViewById(rootView, id);
      if (commissionProductName == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here even
      // after all seven children were found.
      return new ViewCampaignCommissionItemBinding((LinearLayout) rootView,
          commissionDiscountItemErrorTip, commissionProductContainer, commissionProductCheckbox,
          commissionProductCurrentPrice, commissionProductCurrentStock, commissionProductImg,
          commissionProductName);
    }
    // Lookups run error tip, container, checkbox, price, stock, image, name; if both price and
    // image are missing, only the price ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
