/*
 * Binds the item_pl_description layout: a LinearLayout root with a status icon, title, tip,
 * description content TextView, add TextView, edit ImageView and an included error-tip view.
 * inflate produces the tree and calls bind, which resolves the children one by one in a fixed
 * order and wraps the error-tip view in its own AddProductBaseErrorViewBinding as soon as it is
 * found. The first missing ID ends binding with an exception naming it; only a complete set of
 * views yields a holder.
 */
package com.sc.lazada.addproduct.databinding;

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

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemPlDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the included error view as its own binding, so its inner views are reached through that
   * object and not through this class.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final ImageView productItemStatusIcon;

  @NonNull
  public final TextView productItemTip;

  @NonNull
  public final TextView productItemTitle;

  @NonNull
  public final TextView productListingDescriptionContent;

  @NonNull
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEdit;

  public ItemPlDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingDescriptionContent,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingDescriptionContent = productListingDescriptionContent;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AddProductResources.layout.item_pl_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // A break from this labelled block jumps past the return to the throw below; the block ends
    // normally only by returning the finished binding.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // Typed as plain View because it is only passed on to AddProductBaseErrorViewBinding.bind,
      // which types its children.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // Wrapping happens right after this lookup, so the nested bind runs before any of the
      // remaining children are looked up.
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      id = AddProductResources.id.product_item_status_icon;
      ImageView productItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (productItemStatusIcon == null) {
        break missingId;
      }

      id = AddProductResources.id.product_item_tip;
      TextView productItemTip = ViewBindings.findChildViewById(rootView, id);
      if (productItemTip == null) {
        break missingId;
      }

      id = AddProductResources.id.product_item_title;
      TextView productItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (productItemTitle == null) {
        break missingId;
      }

      id = AddProductResources.id.product_listing_description_content;
      TextView productListingDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (productListingDescriptionContent == null) {
        break missingId;
      }

      id = AddProductResources.id.product_listing_item_add;
      TextView productListingItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemAdd == null) {
        break missingId;
      }

      id = AddProductResources.id.product_listing_item_edit;
      ImageView productListingItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the rootView field and getRoot; another root
      // element type throws ClassCastException here.
      return new ItemPlDescriptionBinding((LinearLayout) rootView, binding_commonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingDescriptionContent,
          productListingItemAdd, productListingItemEdit);
    }
    // Example: with the first four lookups succeeding and product_listing_description_content
    // absent, id holds that content ID, so the message names it and the add and edit lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
