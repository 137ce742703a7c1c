/*
 * Turns the delivery screen's layout into typed view references. inflate loads the
 * LayoutRes2.activity_delivery layout and passes its root to bind. bind looks up thirteen child
 * views by id and either builds the binding or throws, naming the first view it could not find.
 * Callers then use the public final fields to reach the four delivery rows and their switches, the
 * dangerous-goods list, the weight text and the title bar. getRoot returns the LinearLayout root,
 * which is the view to install on screen.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

/**
 * A binding holds the root and one final reference for each required child view. Instances
 * normally come from bind, either directly or through inflate.
 */
public final class ActivityDeliveryBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException before this constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dangerousGoodsLayout;

  @NonNull
  public final RecyclerView dangerousGoodsList;

  @NonNull
  public final LinearLayout deliveryDetailLayout;

  @NonNull
  public final LinearLayout deliveryEconomy;

  @NonNull
  public final LinearLayout deliveryExpress;

  @NonNull
  public final LinearLayout deliveryShipBySeller;

  @NonNull
  public final LinearLayout deliveryStandard;

  @NonNull
  public final Switch economySwitch;

  @NonNull
  public final Switch expressSwitch;

  @NonNull
  public final TextView packageWeightInfoTv;

  @NonNull
  public final Switch shipBySellerSwitch;

  @NonNull
  public final Switch standardSwitch;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * Assigns each argument to its field without checking it. bind, the caller in this file, only
   * reaches this constructor once every lookup has returned non-null.
   */
  public ActivityDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dangerousGoodsLayout, @NonNull RecyclerView dangerousGoodsList,
      @NonNull LinearLayout deliveryDetailLayout, @NonNull LinearLayout deliveryEconomy,
      @NonNull LinearLayout deliveryExpress, @NonNull LinearLayout deliveryShipBySeller,
      @NonNull LinearLayout deliveryStandard, @NonNull Switch economySwitch,
      @NonNull Switch expressSwitch, @NonNull TextView packageWeightInfoTv,
      @NonNull Switch shipBySellerSwitch, @NonNull Switch standardSwitch,
      @NonNull GravityCenterTitleBar titleBar) {
    this.rootView = rootView;
    this.dangerousGoodsLayout = dangerousGoodsLayout;
    this.dangerousGoodsList = dangerousGoodsList;
    this.deliveryDetailLayout = deliveryDetailLayout;
    this.deliveryEconomy = deliveryEconomy;
    this.deliveryExpress = deliveryExpress;
    this.deliveryShipBySeller = deliveryShipBySeller;
    this.deliveryStandard = deliveryStandard;
    this.economySwitch = economySwitch;
    this.expressSwitch = expressSwitch;
    this.packageWeightInfoTv = packageWeightInfoTv;
    this.shipBySellerSwitch = shipBySellerSwitch;
    this.standardSwitch = standardSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_delivery, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Nothing is cached, so every call repeats all thirteen lookups on the given tree.
   */
  @NonNull
  public static ActivityDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null lookup breaks out with id still holding that lookup's id. Reaching
    // the return means every view was found. When several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = AddProductResources.IdRes2.dangerous_goods_layout;
      LinearLayout dangerousGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerousGoodsLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.dangerous_goods_list;
      RecyclerView dangerousGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (dangerousGoodsList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.delivery_detail_layout;
      LinearLayout deliveryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.delivery_economy;
      LinearLayout deliveryEconomy = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEconomy == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.delivery_express;
      LinearLayout deliveryExpress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExpress == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.delivery_ship_by_seller;
      LinearLayout deliveryShipBySeller = ViewBindings.findChildViewById(rootView, id);
      if (deliveryShipBySeller == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.delivery_standard;
      LinearLayout deliveryStandard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStandard == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.economy_switch;
      Switch economySwitch = ViewBindings.findChildViewById(rootView, id);
      if (economySwitch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.express_switch;
      Switch expressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expressSwitch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.package_weight_info_tv;
      TextView packageWeightInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (packageWeightInfoTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.ship_by_seller_switch;
      Switch shipBySellerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shipBySellerSwitch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.standard_switch;
      Switch standardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (standardSwitch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type, so
      // a swap would still compile and would bind the wrong view.
      return new ActivityDeliveryBinding((LinearLayout) rootView, dangerousGoodsLayout,
          dangerousGoodsList, deliveryDetailLayout, deliveryEconomy, deliveryExpress,
          deliveryShipBySeller, deliveryStandard, economySwitch, expressSwitch, packageWeightInfoTv,
          shipBySellerSwitch, standardSwitch, titleBar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. Example: if
    // dangerous_goods_layout is found but dangerous_goods_list is not, id still holds
    // dangerous_goods_list's id here, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
