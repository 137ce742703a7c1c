/*
 * Binds the product listing screen's layout to typed references, so callers reach its views
 * through fields instead of repeated id lookups. inflate() builds the view tree from the
 * activity_product_listing layout and hands its root to bind(), which finds each required child by
 * id and passes them all to the constructor. The class keeps no other state: every field is final
 * and set once, and a binding can only come out of bind(), either directly on an existing root or
 * through inflate(). If any required child is absent, bind() throws instead of returning a partly
 * filled binding.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.view.PlSkuVariationLayout;
import com.sc.lazada.addproduct.view.productlisting.PlDeliveryItemView;
import com.sc.lazada.addproduct.view.productlisting.PlPhotoItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductCategoryItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductDescriptionItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductHighlightItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductNameItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductSpecificationItemView;
import com.sc.lazada.addproduct.view.productlisting.PlProductVideoItemView;
import com.sc.lazada.addproduct.view.productlisting.PlVariantsItemView;
import com.sc.lazada.addproduct.view.productlisting.PlWarrantyItemView;
import com.sc.lazada.addproduct.view.productlisting.PlWhatsInBoxItemView;

/**
 * Holds one reference per required view of the listing screen; nothing here checks or changes view
 * state after construction.
 */
public final class ActivityProductListingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot(); it is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Not a view but a nested binding over the error tip subtree, so its own children are reached
   * through this object.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final PlProductCategoryItemView productCategoryLine;

  @NonNull
  public final PlDeliveryItemView productDeliveryLine;

  @NonNull
  public final PlProductDescriptionItemView productDescriptionLine;

  @NonNull
  public final PlProductHighlightItemView productHighlightLine;

  @NonNull
  public final ScrollView productListingScroll;

  @NonNull
  public final PlProductNameItemView productNameLine;

  @NonNull
  public final PlPhotoItemView productPhotoLine;

  @NonNull
  public final LinearLayout productRenderByCategoryLayout;

  @NonNull
  public final PlSkuVariationLayout productSkuLayout;

  @NonNull
  public final PlProductSpecificationItemView productSpecificationLine;

  @NonNull
  public final PlVariantsItemView productVariantsLine;

  @NonNull
  public final PlProductVideoItemView productVideoLine;

  @NonNull
  public final PlWarrantyItemView productWarrantyLine;

  @NonNull
  public final PlWhatsInBoxItemView productWhatInBoxLine;

  /**
   * Set from the root view itself rather than from a child lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only stores the references it is given and does no lookups or null checks; bind() is the path
   * that guarantees all of them come from one inflated tree.
   */
  public ActivityProductListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull PlProductCategoryItemView productCategoryLine,
      @NonNull PlDeliveryItemView productDeliveryLine,
      @NonNull PlProductDescriptionItemView productDescriptionLine,
      @NonNull PlProductHighlightItemView productHighlightLine,
      @NonNull ScrollView productListingScroll, @NonNull PlProductNameItemView productNameLine,
      @NonNull PlPhotoItemView productPhotoLine,
      @NonNull LinearLayout productRenderByCategoryLayout,
      @NonNull PlSkuVariationLayout productSkuLayout,
      @NonNull PlProductSpecificationItemView productSpecificationLine,
      @NonNull PlVariantsItemView productVariantsLine,
      @NonNull PlProductVideoItemView productVideoLine,
      @NonNull PlWarrantyItemView productWarrantyLine,
      @NonNull PlWhatsInBoxItemView productWhatInBoxLine, @NonNull RelativeLayout rootLayout,
      @NonNull GravityCenterTitleBar titleBar, @NonNull TextView tvPreview,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.commonErrorTipView = commonErrorTipView;
    this.productCategoryLine = productCategoryLine;
    this.productDeliveryLine = productDeliveryLine;
    this.productDescriptionLine = productDescriptionLine;
    this.productHighlightLine = productHighlightLine;
    this.productListingScroll = productListingScroll;
    this.productNameLine = productNameLine;
    this.productPhotoLine = productPhotoLine;
    this.productRenderByCategoryLayout = productRenderByCategoryLayout;
    this.productSkuLayout = productSkuLayout;
    this.productSpecificationLine = productSpecificationLine;
    this.productVariantsLine = productVariantsLine;
    this.productVideoLine = productVideoLine;
    this.productWarrantyLine = productWarrantyLine;
    this.productWhatInBoxLine = productWhatInBoxLine;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachment off, and the root is then added by hand; when
   * attachToParent is true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.layout.activity_product_listing, parent, false);
    // Adding after inflation keeps the returned view as the layout root, so bind() receives that
    // root instead of the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one that is null, so
   * the exception names only the earliest missing id; if the category line and the title bar are
   * both absent, only the category line is reported.
   */
  @NonNull
  public static ActivityProductListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = AddProductResources.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      // The child found here is not kept directly; it is wrapped by the nested binding below.
      id = AddProductResources.id.common_error_tip_view;
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside this subtree and may throw for children
      // missing there, before any later check here runs.
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      id = AddProductResources.id.product_category_line;
      PlProductCategoryItemView productCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_delivery_line;
      PlDeliveryItemView productDeliveryLine = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_description_line;
      PlProductDescriptionItemView productDescriptionLine = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_highlight_line;
      PlProductHighlightItemView productHighlightLine = ViewBindings.findChildViewById(rootView, id);
      if (productHighlightLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_listing_scroll;
      ScrollView productListingScroll = ViewBindings.findChildViewById(rootView, id);
      if (productListingScroll == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_line;
      PlProductNameItemView productNameLine = ViewBindings.findChildViewById(rootView, id);
      if (productNameLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_line;
      PlPhotoItemView productPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_render_by_category_layout;
      LinearLayout productRenderByCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (productRenderByCategoryLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.product_sku_layout;
      PlSkuVariationLayout productSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSkuLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.product_specification_line;
      PlProductSpecificationItemView productSpecificationLine = ViewBindings.findChildViewById(rootView, id);
      if (productSpecificationLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_variants_line;
      PlVariantsItemView productVariantsLine = ViewBindings.findChildViewById(rootView, id);
      if (productVariantsLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_line;
      PlProductVideoItemView productVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (productVideoLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_warranty_line;
      PlWarrantyItemView productWarrantyLine = ViewBindings.findChildViewById(rootView, id);
      if (productWarrantyLine == null) {
        break missingId;
      }

      id = AddProductResources.id.product_what_in_box_line;
      PlWhatsInBoxItemView productWhatInBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (productWhatInBoxLine == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out of the block; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = AddProductResources.id.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through rootLayout, so both fields
      // point at the same view.
      return new ActivityProductListingBinding((RelativeLayout) rootView, bottomButtonLayout,
          binding_commonErrorTipView, productCategoryLine, productDeliveryLine,
          productDescriptionLine, productHighlightLine, productListingScroll, productNameLine,
          productPhotoLine, productRenderByCategoryLayout, productSkuLayout,
          productSpecificationLine, productVariantsLine, productVideoLine, productWarrantyLine,
          productWhatInBoxLine, rootLayout, titleBar, tvPreview, tvSubmit);
    }
    // Only reached after a break, when id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
