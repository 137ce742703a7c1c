/*
 * Binds the special-price layout, a LinearLayout row with a cover image, name, SKU, remark, copy
 * button, normal and special price inputs with their currency labels, from and to time labels
 * inside a date container, and an error label. inflate builds the view tree and passes its root to
 * bind. bind resolves all thirteen children in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. Every field is final and non-null once
 * construction succeeds, so callers can use the fields without checks.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.globalui.widget.NoDispatchPressLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProductsLayoutSpecialPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton copyButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView currencyTv;

  /**
   * Typed as the custom NoDispatchPressLinearLayout rather than a plain View, so callers can use
   * its own API without a cast.
   */
  @NonNull
  public final NoDispatchPressLinearLayout dateView;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final AppCompatTextView fromTimeTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatEditText priceEt;

  @NonNull
  public final ShapeableTextView remarkTv;

  @NonNull
  public final AppCompatTextView skuTv;

  @NonNull
  public final AppCompatTextView specialCurrencyTv;

  @NonNull
  public final AppCompatEditText specialPriceEt;

  @NonNull
  public final AppCompatTextView toTimeTv;

  /**
   * The constructor does no lookups or checks; bind is the path that guarantees every argument was
   * found.
   */
  public ProductsLayoutSpecialPriceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton copyButton, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView currencyTv, @NonNull NoDispatchPressLinearLayout dateView,
      @NonNull AppCompatTextView errorTv, @NonNull AppCompatTextView fromTimeTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatEditText priceEt,
      @NonNull ShapeableTextView remarkTv, @NonNull AppCompatTextView skuTv,
      @NonNull AppCompatTextView specialCurrencyTv, @NonNull AppCompatEditText specialPriceEt,
      @NonNull AppCompatTextView toTimeTv) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.coverImage = coverImage;
    this.currencyTv = currencyTv;
    this.dateView = dateView;
    this.errorTv = errorTv;
    this.fromTimeTv = fromTimeTv;
    this.nameTv = nameTv;
    this.priceEt = priceEt;
    this.remarkTv = remarkTv;
    this.skuTv = skuTv;
    this.specialCurrencyTv = specialCurrencyTv;
    this.specialPriceEt = specialPriceEt;
    this.toTimeTv = toTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned binding's root is always
    // the inflated layout and never the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.global.seller.center.products.ProductResources.LayoutId.products_layout_special_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsLayoutSpecialPriceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can still read the last
    // ID tried.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, the exception reports copy_btn
      // first, then cover_img, and so on down to to_time_tv.
      id = com.global.seller.center.products.ProductResources.IdRes2.copy_btn;
      AppCompatImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.cover_img;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.currency_tv;
      AppCompatTextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      // The generic lookup takes its type from the target variable, so a view of another type
      // under this ID raises ClassCastException at this assignment.
      id = com.global.seller.center.products.ProductResources.IdRes2.date_view;
      NoDispatchPressLinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.from_time_tv;
      AppCompatTextView fromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.price_et;
      AppCompatEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.remark_tv;
      ShapeableTextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.sku_tv;
      AppCompatTextView skuTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.special_currency_tv;
      AppCompatTextView specialCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (specialCurrencyTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.special_price_et;
      AppCompatEditText specialPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceEt == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.to_time_tv;
      AppCompatTextView toTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (toTimeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast throws if the
      // layout's root is not a LinearLayout.
      return new ProductsLayoutSpecialPriceBinding((LinearLayout) rootView, copyButton, coverImage,
          currencyTv, dateView, errorTv, fromTimeTv, nameTv, priceEt, remarkTv, skuTv,
          specialCurrencyTv, specialPriceEt, toTimeTv);
    }
    // Example: if error_tv is absent, id still holds its value, so the message ends with that
    // resource's full name, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
