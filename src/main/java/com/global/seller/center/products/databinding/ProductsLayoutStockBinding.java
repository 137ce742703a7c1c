/*
 * Binds the stock layout, whose views are a cover image, name, SKU, remark, copy button, a stock
 * input and several stock count labels. Here inflate adds the layout's views straight into a
 * required parent and binds against that parent. For this reason rootView is typed as a plain
 * View, and getRoot returns the caller's container. bind looks up ten children in order and throws
 * with the resource name of the first one missing.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProductsLayoutStockBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent that was passed in, not a view made by
   * inflation, so it may also hold other children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton copyButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView fbdStockTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView occupyStockTv;

  @NonNull
  public final ShapeableTextView remarkTv;

  @NonNull
  public final AppCompatTextView skuTv;

  @NonNull
  public final AppCompatEditText stockEt;

  @NonNull
  public final AppCompatTextView totalStockTv;

  @NonNull
  public final AppCompatTextView withholdStockTv;

  /**
   * No checks are made here; bind is what guarantees that each view exists.
   */
  public ProductsLayoutStockBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton copyButton, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView fbdStockTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView occupyStockTv, @NonNull ShapeableTextView remarkTv,
      @NonNull AppCompatTextView skuTv, @NonNull AppCompatEditText stockEt,
      @NonNull AppCompatTextView totalStockTv, @NonNull AppCompatTextView withholdStockTv) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.coverImage = coverImage;
    this.fbdStockTv = fbdStockTv;
    this.nameTv = nameTv;
    this.occupyStockTv = occupyStockTv;
    this.remarkTv = remarkTv;
    this.skuTv = skuTv;
    this.stockEt = stockEt;
    this.totalStockTv = totalStockTv;
    this.withholdStockTv = withholdStockTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates straight into the parent, which then serves as the root.
  @NonNull
  public static ProductsLayoutStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at runtime, so this check fails early with the
    // parameter name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent and
    // returns parent itself, so its result is not needed.
    inflater.inflate(com.global.seller.center.products.ProductResources.LayoutId.products_layout_stock, parent);
    // Binding starts at parent, so the lookups search the parent's children, including any views
    // that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static ProductsLayoutStockBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it names the view that was not found.
    int id;
    missingId: {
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

      id = com.global.seller.center.products.ProductResources.IdRes2.fbd_stock_tv;
      AppCompatTextView fbdStockTv = ViewBindings.findChildViewById(rootView, id);
      if (fbdStockTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.occupy_stock_tv;
      AppCompatTextView occupyStockTv = ViewBindings.findChildViewById(rootView, id);
      if (occupyStockTv == null) {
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

      // stock_et is the only input among these views; the AppCompatEditText type means a view of
      // another type under this ID throws ClassCastException here.
      id = com.global.seller.center.products.ProductResources.IdRes2.stock_et;
      AppCompatEditText stockEt = ViewBindings.findChildViewById(rootView, id);
      if (stockEt == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.total_stock_tv;
      AppCompatTextView totalStockTv = ViewBindings.findChildViewById(rootView, id);
      if (totalStockTv == null) {
        break missingId;
      }

      id = com.global.seller.center.products.ProductResources.IdRes2.withhold_stock_tv;
      AppCompatTextView withholdStockTv = ViewBindings.findChildViewById(rootView, id);
      if (withholdStockTv == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View is accepted as the root, unlike the
      // bindings whose root is a LinearLayout.
      return new ProductsLayoutStockBinding(rootView, copyButton, coverImage, fbdStockTv, nameTv,
          occupyStockTv, remarkTv, skuTv, stockEt, totalStockTv, withholdStockTv);
    }
    // getResourceName gives the full resource name; for example, if fbd_stock_tv is the first
    // absent view, the message names that label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
