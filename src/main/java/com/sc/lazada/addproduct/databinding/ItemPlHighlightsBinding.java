/*
 * Binds the item_pl_highlights layout: a LinearLayout root with a status icon, title, tip,
 * highlight content TextView, add TextView, edit ImageView and an included error-tip view. inflate
 * builds the view tree and hands the root to bind. bind finds each child in a fixed order and
 * wraps the error-tip view in its own AddProductBaseErrorViewBinding as soon as it is located. The
 * first child that is absent ends binding with an exception naming its ID, so a holder exists only
 * when every view was found.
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

public final class ItemPlHighlightsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View, giving typed access to the included error view's own
   * children.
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
  public final TextView productListingHighlightContent;

  @NonNull
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEdit;

  public ItemPlHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingHighlightContent,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingHighlightContent = productListingHighlightContent;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached and has no parent
    // layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the root itself, as bind requires;
    // adding it to parent happens next and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(AddProductResources.layout.item_pl_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlHighlightsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block finishes only by
    // returning the complete binding.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // Kept as a plain View since it is only handed to AddProductBaseErrorViewBinding.bind, which
      // types its children.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // The nested bind is called right away, before the remaining children of this layout are
      // looked up.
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

      id = AddProductResources.id.product_listing_highlight_content;
      TextView productListingHighlightContent = ViewBindings.findChildViewById(rootView, id);
      if (productListingHighlightContent == null) {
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

      // Narrowing to LinearLayout matches the rootView field and getRoot; a layout with another
      // root element type throws ClassCastException.
      return new ItemPlHighlightsBinding((LinearLayout) rootView, binding_commonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingHighlightContent,
          productListingItemAdd, productListingItemEdit);
    }
    // Example: if everything up to product_item_title is found but
    // product_listing_highlight_content is missing, id holds the highlight content ID, so the
    // message names it and the add and edit lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
