/*
 * Keeps typed references to the views of the item_pl_warranty layout: the shared title, tip,
 * status icon, add and edit controls, a nested error-tip binding, and warrantyContentLayout.
 * inflate creates the tree and passes its root to bind. bind resolves each child in order and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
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

/**
 * The references are final and public, and they are fixed once the constructor has run.
 */
public final class ItemPlWarrantyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the common_error_tip_view child rather than the View itself.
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
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEdit;

  @NonNull
  public final LinearLayout warrantyContentLayout;

  public ItemPlWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingItemAdd,
      @NonNull ImageView productListingItemEdit, @NonNull LinearLayout warrantyContentLayout) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
    this.warrantyContentLayout = warrantyContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root and the root has no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemPlWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and the
    // addView call below does the attaching.
    View root = inflater.inflate(AddProductResources.layout.item_pl_warranty, parent, false);
    // A null parent together with attachToParent true makes addView throw. The root is attached
    // before binding is tried.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlWarrantyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name the resource.
    int id;
    // A failed lookup leaves the block by break with id still set, and only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // Searches below rootView, so the root's own id does not count as a match.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      AddProductBaseErrorViewBinding bindingCommonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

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

      // This is the last lookup. If warranty_content_layout and product_item_title are both
      // missing, the break happens earlier at product_item_title and the message names that id.
      id = AddProductResources.id.warranty_content_layout;
      LinearLayout warrantyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (warrantyContentLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemPlWarrantyBinding((LinearLayout) rootView, bindingCommonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingItemAdd,
          productListingItemEdit, warrantyContentLayout);
    }
    // The numeric id is turned into its full package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
