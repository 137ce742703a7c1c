/*
 * Holds typed references to the product listing preview screen's views: the LinearLayout root and
 * 31 required child views, so other code can read fields instead of searching the view tree. An
 * instance is made either by one of the inflate methods, which inflate the layout resource and
 * pass the new root to bind, or by calling bind directly on a view that is already inflated. bind
 * looks up each required ID in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Only when every lookup succeeds does it call the constructor, and because
 * every field is final the references cannot be reassigned afterwards.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.richeditor.RichEditor;

/**
 * Implements ViewBinding, so an instance can be passed wherever a ViewBinding is expected and its
 * top-level view read through getRoot.
 */
public final class ActivityProductlistingPreviewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout previewImgLayout;

  @NonNull
  public final TextView previewImgNum;

  /**
   * Several fields are not plain TextView or LinearLayout: this ViewPager, two RichEditor fields,
   * a RecyclerView, a MaterialButton and the title bar. Each must match the class of the view
   * under its ID, or assigning the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager previewImgPager;

  @NonNull
  public final LinearLayout previewProductAllVariantLayout;

  @NonNull
  public final LinearLayout previewProductDeliveryLayout;

  @NonNull
  public final TextView previewProductDeliveryValue;

  @NonNull
  public final LinearLayout previewProductDescriptionLayout;

  /**
   * Held as a RichEditor, not a TextView, so callers can use the editor type's own methods on the
   * description content.
   */
  @NonNull
  public final RichEditor previewProductDescriptionValue;

  @NonNull
  public final RichEditor previewProductHighlightsContent;

  @NonNull
  public final LinearLayout previewProductHighlightsLayout;

  @NonNull
  public final LinearLayout previewProductNameLayout;

  @NonNull
  public final TextView previewProductNameTv;

  /**
   * The price views come as two parallel sets, each with its own layout, currency, price and point
   * views; the second set has Old in every name. bind requires all views of both sets.
   */
  @NonNull
  public final TextView previewProductPriceCurrency;

  @NonNull
  public final TextView previewProductPriceCurrencyOld;

  @NonNull
  public final LinearLayout previewProductPriceLayout;

  @NonNull
  public final LinearLayout previewProductPriceOldLayout;

  @NonNull
  public final TextView previewProductPricePoint;

  @NonNull
  public final TextView previewProductPricePointOld;

  @NonNull
  public final TextView previewProductPriceTv;

  @NonNull
  public final TextView previewProductPriceTvOld;

  @NonNull
  public final LinearLayout previewProductServiceLayout;

  @NonNull
  public final TextView previewProductServiceValue;

  @NonNull
  public final LinearLayout previewProductSpecificationLayout;

  @NonNull
  public final TextView previewProductSpecificationValue;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; until other code
   * does, it displays no items.
   */
  @NonNull
  public final RecyclerView previewProductVariationImgList;

  @NonNull
  public final LinearLayout previewProductVariationLayout;

  @NonNull
  public final TextView previewProductVariationValue;

  @NonNull
  public final LinearLayout productPreviewBottomActionLayout;

  @NonNull
  public final MaterialButton productPreviewCopyBt;

  @NonNull
  public final LinearLayout productPreviewCopyBtContainer;

  /**
   * Typed as GravityCenterTitleBar. The rich editor binding uses the same title_bar ID with a
   * GravityLeftTitleBar, so each layout's view under that ID must be the class its own binding
   * expects.
   */
  @NonNull
  public final GravityCenterTitleBar titleBar;

  public ActivityProductlistingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout previewImgLayout, @NonNull TextView previewImgNum,
      @NonNull ViewPager previewImgPager, @NonNull LinearLayout previewProductAllVariantLayout,
      @NonNull LinearLayout previewProductDeliveryLayout,
      @NonNull TextView previewProductDeliveryValue,
      @NonNull LinearLayout previewProductDescriptionLayout,
      @NonNull RichEditor previewProductDescriptionValue,
      @NonNull RichEditor previewProductHighlightsContent,
      @NonNull LinearLayout previewProductHighlightsLayout,
      @NonNull LinearLayout previewProductNameLayout, @NonNull TextView previewProductNameTv,
      @NonNull TextView previewProductPriceCurrency,
      @NonNull TextView previewProductPriceCurrencyOld,
      @NonNull LinearLayout previewProductPriceLayout,
      @NonNull LinearLayout previewProductPriceOldLayout,
      @NonNull TextView previewProductPricePoint, @NonNull TextView previewProductPricePointOld,
      @NonNull TextView previewProductPriceTv, @NonNull TextView previewProductPriceTvOld,
      @NonNull LinearLayout previewProductServiceLayout,
      @NonNull TextView previewProductServiceValue,
      @NonNull LinearLayout previewProductSpecificationLayout,
      @NonNull TextView previewProductSpecificationValue,
      @NonNull RecyclerView previewProductVariationImgList,
      @NonNull LinearLayout previewProductVariationLayout,
      @NonNull TextView previewProductVariationValue,
      @NonNull LinearLayout productPreviewBottomActionLayout,
      @NonNull MaterialButton productPreviewCopyBt,
      @NonNull LinearLayout productPreviewCopyBtContainer,
      @NonNull GravityCenterTitleBar titleBar) {
    this.rootView = rootView;
    this.previewImgLayout = previewImgLayout;
    this.previewImgNum = previewImgNum;
    this.previewImgPager = previewImgPager;
    this.previewProductAllVariantLayout = previewProductAllVariantLayout;
    this.previewProductDeliveryLayout = previewProductDeliveryLayout;
    this.previewProductDeliveryValue = previewProductDeliveryValue;
    this.previewProductDescriptionLayout = previewProductDescriptionLayout;
    this.previewProductDescriptionValue = previewProductDescriptionValue;
    this.previewProductHighlightsContent = previewProductHighlightsContent;
    this.previewProductHighlightsLayout = previewProductHighlightsLayout;
    this.previewProductNameLayout = previewProductNameLayout;
    this.previewProductNameTv = previewProductNameTv;
    this.previewProductPriceCurrency = previewProductPriceCurrency;
    this.previewProductPriceCurrencyOld = previewProductPriceCurrencyOld;
    this.previewProductPriceLayout = previewProductPriceLayout;
    this.previewProductPriceOldLayout = previewProductPriceOldLayout;
    this.previewProductPricePoint = previewProductPricePoint;
    this.previewProductPricePointOld = previewProductPricePointOld;
    this.previewProductPriceTv = previewProductPriceTv;
    this.previewProductPriceTvOld = previewProductPriceTvOld;
    this.previewProductServiceLayout = previewProductServiceLayout;
    this.previewProductServiceValue = previewProductServiceValue;
    this.previewProductSpecificationLayout = previewProductSpecificationLayout;
    this.previewProductSpecificationValue = previewProductSpecificationValue;
    this.previewProductVariationImgList = previewProductVariationImgList;
    this.previewProductVariationLayout = previewProductVariationLayout;
    this.previewProductVariationValue = previewProductVariationValue;
    this.productPreviewBottomActionLayout = productPreviewBottomActionLayout;
    this.productPreviewCopyBt = productPreviewCopyBt;
    this.productPreviewCopyBtContainer = productPreviewCopyBtContainer;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no LayoutParams from a parent and is not attached
   * anywhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static ActivityProductlistingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductlistingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and this call returns the layout's own root rather than the
    // parent. Because of that, bind receives the LinearLayout and not the container it was added
    // to.
    View root = inflater.inflate(LayoutRes.activity_productlisting_preview, parent, false);
    // Attaching is done by hand after inflation. Passing true for attachToParent requires a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partly filled binding: either all 31 child views resolve,
   * or an exception names the first ID that did not.
   */
  @NonNull
  public static ActivityProductlistingPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this labeled block,
    // id still holds the ID that failed. The block ends in a return, so the code after it is
    // reached only through a break.
    missingId: {
      id = IdRes.preview_img_layout;
      // findChildViewById searches below rootView and returns null when no view has the ID. Its
      // generic result is cast to the local's declared type at this assignment.
      RelativeLayout previewImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewImgLayout == null) {
        break missingId;
      }

      // The checks run in a fixed order, and that order decides the error message. For example, if
      // both preview_img_num and title_bar are absent, the exception names preview_img_num,
      // because it is checked second and title_bar is checked last.
      id = IdRes.preview_img_num;
      TextView previewImgNum = ViewBindings.findChildViewById(rootView, id);
      if (previewImgNum == null) {
        break missingId;
      }

      id = IdRes.preview_img_pager;
      ViewPager previewImgPager = ViewBindings.findChildViewById(rootView, id);
      if (previewImgPager == null) {
        break missingId;
      }

      id = IdRes.preview_product_all_variant_layout;
      LinearLayout previewProductAllVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductAllVariantLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_delivery_layout;
      LinearLayout previewProductDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductDeliveryLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_delivery_value;
      TextView previewProductDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (previewProductDeliveryValue == null) {
        break missingId;
      }

      id = IdRes.preview_product_description_layout;
      LinearLayout previewProductDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductDescriptionLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_description_value;
      RichEditor previewProductDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (previewProductDescriptionValue == null) {
        break missingId;
      }

      id = IdRes.preview_product_highlights_content;
      RichEditor previewProductHighlightsContent = ViewBindings.findChildViewById(rootView, id);
      if (previewProductHighlightsContent == null) {
        break missingId;
      }

      id = IdRes.preview_product_highlights_layout;
      LinearLayout previewProductHighlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductHighlightsLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_name_layout;
      LinearLayout previewProductNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductNameLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_name_tv;
      TextView previewProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (previewProductNameTv == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_currency;
      TextView previewProductPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceCurrency == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_currency_old;
      TextView previewProductPriceCurrencyOld = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceCurrencyOld == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_layout;
      LinearLayout previewProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_old_layout;
      LinearLayout previewProductPriceOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceOldLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_point;
      TextView previewProductPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPricePoint == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_point_old;
      TextView previewProductPricePointOld = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPricePointOld == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_tv;
      TextView previewProductPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceTv == null) {
        break missingId;
      }

      id = IdRes.preview_product_price_tv_old;
      TextView previewProductPriceTvOld = ViewBindings.findChildViewById(rootView, id);
      if (previewProductPriceTvOld == null) {
        break missingId;
      }

      id = IdRes.preview_product_service_layout;
      LinearLayout previewProductServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductServiceLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_service_value;
      TextView previewProductServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (previewProductServiceValue == null) {
        break missingId;
      }

      id = IdRes.preview_product_specification_layout;
      LinearLayout previewProductSpecificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductSpecificationLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_specification_value;
      TextView previewProductSpecificationValue = ViewBindings.findChildViewById(rootView, id);
      if (previewProductSpecificationValue == null) {
        break missingId;
      }

      id = IdRes.preview_product_variation_img_list;
      RecyclerView previewProductVariationImgList = ViewBindings.findChildViewById(rootView, id);
      if (previewProductVariationImgList == null) {
        break missingId;
      }

      id = IdRes.preview_product_variation_layout;
      LinearLayout previewProductVariationLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewProductVariationLayout == null) {
        break missingId;
      }

      id = IdRes.preview_product_variation_value;
      TextView previewProductVariationValue = ViewBindings.findChildViewById(rootView, id);
      if (previewProductVariationValue == null) {
        break missingId;
      }

      id = IdRes.product_preview_bottom_action_layout;
      LinearLayout productPreviewBottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewBottomActionLayout == null) {
        break missingId;
      }

      id = IdRes.product_preview_copy_bt;
      MaterialButton productPreviewCopyBt = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewCopyBt == null) {
        break missingId;
      }

      id = IdRes.product_preview_copy_bt_container;
      LinearLayout productPreviewCopyBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewCopyBtContainer == null) {
        break missingId;
      }

      id = IdRes.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. If the root itself is not a LinearLayout, this
      // cast throws a ClassCastException instead of the missing-view message.
      return new ActivityProductlistingPreviewBinding((LinearLayout) rootView, previewImgLayout,
          previewImgNum, previewImgPager, previewProductAllVariantLayout,
          previewProductDeliveryLayout, previewProductDeliveryValue,
          previewProductDescriptionLayout, previewProductDescriptionValue,
          previewProductHighlightsContent, previewProductHighlightsLayout,
          previewProductNameLayout, previewProductNameTv, previewProductPriceCurrency,
          previewProductPriceCurrencyOld, previewProductPriceLayout,
          previewProductPriceOldLayout, previewProductPricePoint, previewProductPricePointOld,
          previewProductPriceTv, previewProductPriceTvOld, previewProductServiceLayout,
          previewProductServiceValue, previewProductSpecificationLayout,
          previewProductSpecificationValue, previewProductVariationImgList,
          previewProductVariationLayout, previewProductVariationValue,
          productPreviewBottomActionLayout, productPreviewCopyBt,
          productPreviewCopyBtContainer, titleBar);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
