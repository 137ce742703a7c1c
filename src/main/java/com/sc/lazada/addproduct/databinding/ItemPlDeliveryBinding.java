/*
 * Binds the item_pl_delivery layout: a LinearLayout root holding a status icon, title, tip, an add
 * TextView, an edit ImageView, a content LinearLayout and an included error-tip view. inflate
 * builds the tree and passes it to bind, which looks up every child in order. The included error
 * view is not kept as a raw View; it is wrapped in its own AddProductBaseErrorViewBinding right
 * after its lookup. Any child that is absent stops binding with an exception naming its ID, so no
 * holder is ever built with only some of its views.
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

public final class ItemPlDeliveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the error tip's own child views are reached through it
   * instead of through this class.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final LinearLayout deliveryContentLayout;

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

  public ItemPlDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull LinearLayout deliveryContentLayout, @NonNull ImageView productItemStatusIcon,
      @NonNull TextView productItemTip, @NonNull TextView productItemTitle,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.deliveryContentLayout = deliveryContentLayout;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root instead of the
    // parent; the later addView call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AddProductResources.layout.item_pl_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // Kept as a plain View because it only goes on to AddProductBaseErrorViewBinding.bind, which
      // types its children.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the error tip view is found, before any of the lookups
      // below.
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      id = AddProductResources.id.delivery_content_layout;
      LinearLayout deliveryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns; any
      // other root type throws ClassCastException.
      return new ItemPlDeliveryBinding((LinearLayout) rootView, binding_commonErrorTipView,
          deliveryContentLayout, productItemStatusIcon, productItemTip, productItemTitle,
          productListingItemAdd, productListingItemEdit);
    }
    // Example: if the error tip view and delivery_content_layout are found but
    // product_item_status_icon is absent, id holds that icon's ID, so the message names it and the
    // four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
