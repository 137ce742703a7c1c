/*
 * Wraps an inflated key-data layout whose root is a LinearLayout and exposes its eight TextViews
 * as final fields, so callers can set text without repeated lookups. Both inflate methods end in
 * bind, and callers holding an existing root can call bind directly. bind looks up every child by
 * id in a fixed order and builds the instance only when all eight are present. A missing child
 * stops binding with a NullPointerException carrying that id's resource name, and a root that is
 * not a LinearLayout fails at the cast.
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

public final class KeyDataViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same object, and every other field is a
   * descendant of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appPayRate;

  @NonNull
  public final TextView gmvTv;

  @NonNull
  public final TextView keyDataUpdateTime;

  @NonNull
  public final TextView paidBuyerCount;

  @NonNull
  public final TextView paidOrderCount;

  @NonNull
  public final TextView payRate;

  @NonNull
  public final TextView pricePerBuyer;

  @NonNull
  public final TextView shopUv;

  public KeyDataViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appPayRate,
      @NonNull TextView gmvTv, @NonNull TextView keyDataUpdateTime,
      @NonNull TextView paidBuyerCount, @NonNull TextView paidOrderCount,
      @NonNull TextView payRate, @NonNull TextView pricePerBuyer, @NonNull TextView shopUv) {
    this.rootView = rootView;
    this.appPayRate = appPayRate;
    this.gmvTv = gmvTv;
    this.keyDataUpdateTime = keyDataUpdateTime;
    this.paidBuyerCount = paidBuyerCount;
    this.paidOrderCount = paidOrderCount;
    this.payRate = payRate;
    this.pricePerBuyer = pricePerBuyer;
    this.shopUv = shopUv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static KeyDataViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyDataViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a given parent is still used to build the
    // root's LayoutParams even when the caller does not attach.
    View root = inflater.inflate(HomeResources.Layout2.key_data_view_layout, parent, false);
    // When attachToParent is true the parent must be non-null; the returned binding wraps the same
    // root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyDataViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each search, so at the break it holds the id whose lookup just
    // returned null; for example, if gmv_tv is absent, id ends as gmv_tv's value and the six later
    // views are never searched.
    missingId: {
      id = HomeResources.Id.app_pay_rate;
      TextView appPayRate = ViewBindings.findChildViewById(rootView, id);
      if (appPayRate == null) {
        break missingId;
      }

      id = HomeResources.Id.gmv_tv;
      TextView gmvTv = ViewBindings.findChildViewById(rootView, id);
      if (gmvTv == null) {
        break missingId;
      }

      id = HomeResources.Id.key_data_update_time;
      TextView keyDataUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (keyDataUpdateTime == null) {
        break missingId;
      }

      id = HomeResources.Id.paid_buyer_count;
      TextView paidBuyerCount = ViewBindings.findChildViewById(rootView, id);
      if (paidBuyerCount == null) {
        break missingId;
      }

      id = HomeResources.Id.paid_order_count;
      TextView paidOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (paidOrderCount == null) {
        break missingId;
      }

      id = HomeResources.Id.pay_rate;
      TextView payRate = ViewBindings.findChildViewById(rootView, id);
      if (payRate == null) {
        break missingId;
      }

      id = HomeResources.Id.price_per_buyer;
      TextView pricePerBuyer = ViewBindings.findChildViewById(rootView, id);
      if (pricePerBuyer == null) {
        break missingId;
      }

      id = HomeResources.Id.shop_uv;
      TextView shopUv = ViewBindings.findChildViewById(rootView, id);
      if (shopUv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast requires the layout root to
      // be a LinearLayout.
      return new KeyDataViewLayoutBinding((LinearLayout) rootView, appPayRate, gmvTv,
          keyDataUpdateTime, paidBuyerCount, paidOrderCount, payRate, pricePerBuyer, shopUv);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
