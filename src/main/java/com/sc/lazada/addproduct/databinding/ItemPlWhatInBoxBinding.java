/*
 * Keeps typed references to the views of the item_pl_what_in_box layout. These are the shared
 * title, tip, status icon, add and edit controls, the nested error-tip binding, and the
 * productListingBoxContent text. inflate builds the tree and hands its root to bind. bind checks
 * each child in a fixed order and builds the binding only when all of them are present. If one is
 * absent, it throws a NullPointerException naming the first missing id.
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
 * Fields are public and final, so the view references cannot be swapped after construction.
 */
public final class ItemPlWhatInBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the binding that wraps the common_error_tip_view child, not the View itself.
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
  public final TextView productListingBoxContent;

  @NonNull
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEdit;

  public ItemPlWhatInBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingBoxContent,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingBoxContent = productListingBoxContent;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and without container layout
   * params.
   */
  @NonNull
  public static ItemPlWhatInBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlWhatInBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater set the root's layout params. Attachment is always
    // left to the explicit addView below.
    View root = inflater.inflate(AddProductResources.layout.item_pl_what_in_box, parent, false);
    // With attachToParent true, parent must not be null, or addView throws. The root is added
    // before bind, so it stays in the parent even if binding fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlWhatInBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name the resource.
    int id;
    // Each failed lookup breaks out of this block while id still holds the failing resource.
    // Success leaves only through the return at the block's end.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // findChildViewById looks only beneath rootView, so the root's own id does not satisfy a
      // lookup.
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

      // productListingBoxContent is checked between the title and the add control. If it and
      // product_listing_item_edit are both missing, the message names product_listing_box_content
      // because that lookup fails first.
      id = AddProductResources.id.product_listing_box_content;
      TextView productListingBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (productListingBoxContent == null) {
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

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPlWhatInBoxBinding((LinearLayout) rootView, bindingCommonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingBoxContent,
          productListingItemAdd, productListingItemEdit);
    }
    // The id left from the failed lookup becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
