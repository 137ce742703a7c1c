/*
 * Binds the normal-price layout, a LinearLayout holding a currency label and a price input, to
 * typed fields. Callers either inflate the layout, which passes the new root to bind, or call bind
 * on a view that is already inflated. bind looks up both children and fails at once, naming the
 * first one that is absent.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductsLayoutNormPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currencyTv;

  @NonNull
  public final AppCompatEditText priceEt;

  public ProductsLayoutNormPriceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currencyTv, @NonNull AppCompatEditText priceEt) {
    this.rootView = rootView;
    this.currencyTv = currencyTv;
    this.priceEt = priceEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsLayoutNormPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsLayoutNormPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view, but a non-null parent still
    // supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(com.global.seller.center.products.ProductResources.LayoutId.products_layout_norm_price, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsLayoutNormPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = com.global.seller.center.products.ProductResources.IdRes2.currency_tv;
      AppCompatTextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.price_et;
      AppCompatEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ProductsLayoutNormPriceBinding((LinearLayout) rootView, currencyTv, priceEt);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
