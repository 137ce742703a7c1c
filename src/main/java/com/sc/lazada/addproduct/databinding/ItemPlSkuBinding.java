/*
 * Gives typed access to the twelve required children of the item_pl_sku layout, plus its
 * LinearLayout root. One of those children is an included layout, which is exposed through its own
 * binding rather than as a bare view. The inflate overloads create the view tree and pass it to
 * bind. bind fetches each child in turn and stops at the first absent one with a
 * NullPointerException naming its id. On success every field is set once in the constructor and,
 * being final, never changes.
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

import com.sc.lazada.addproduct.R;

public final class ItemPlSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included error-tip layout, not the raw view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final LinearLayout productListingSkuChangeVariants;

  @NonNull
  public final TextView productListingSkuEditAllAction;

  @NonNull
  public final LinearLayout productListingSkuEditAllLayout;

  @NonNull
  public final LinearLayout productListingSkuListView;

  @NonNull
  public final ImageView productItemStatusIcon;

  @NonNull
  public final TextView productItemTip;

  @NonNull
  public final TextView productItemTitle;

  @NonNull
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEditTitle;

  @NonNull
  public final ImageView productListingItemEditVariants;

  @NonNull
  public final TextView skuItemVariantsNumTv;

  /**
   * The parameter order differs from the field declaration order: the status icon and the item
   * controls come before the SKU-section layouts. Callers must follow the parameter order. Several
   * neighbouring parameters share a type, such as the tip and title TextViews, so a swap would
   * still compile.
   */
  public ItemPlSkuBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon,
      @NonNull TextView productItemTip, @NonNull TextView productItemTitle,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEditTitle,
      @NonNull ImageView productListingItemEditVariants,
      @NonNull LinearLayout productListingSkuChangeVariants,
      @NonNull TextView productListingSkuEditAllAction,
      @NonNull LinearLayout productListingSkuEditAllLayout,
      @NonNull LinearLayout productListingSkuListView, @NonNull TextView skuItemVariantsNumTv) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productListingSkuChangeVariants = productListingSkuChangeVariants;
    this.productListingSkuEditAllAction = productListingSkuEditAllAction;
    this.productListingSkuEditAllLayout = productListingSkuEditAllLayout;
    this.productListingSkuListView = productListingSkuListView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEditTitle = productListingItemEditTitle;
    this.productListingItemEditVariants = productListingItemEditVariants;
    this.skuItemVariantsNumTv = skuItemVariantsNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and only added to parent when attachToParent is true. In that
   * case parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemPlSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pl_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order the constructor takes them, so the id reported for a failure is
   * the first missing one in that order. For example, with all views present except
   * sku_item_variants_num_tv, eleven lookups succeed and the twelfth breaks out with that id.
   */
  @NonNull
  public static ItemPlSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_error_tip_view;
      // The include is fetched as a plain View because only its binding type is kept. It is
      // converted to that binding straight away, before any of the remaining children are checked.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      id = R.id.product_item_status_icon;
      ImageView productItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (productItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.product_item_tip;
      TextView productItemTip = ViewBindings.findChildViewById(rootView, id);
      if (productItemTip == null) {
        break missingId;
      }

      id = R.id.product_item_title;
      TextView productItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (productItemTitle == null) {
        break missingId;
      }

      id = R.id.product_listing_item_add;
      TextView productListingItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemAdd == null) {
        break missingId;
      }

      id = R.id.product_listing_item_edit_title;
      ImageView productListingItemEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemEditTitle == null) {
        break missingId;
      }

      id = R.id.product_listing_item_edit_variants;
      ImageView productListingItemEditVariants = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemEditVariants == null) {
        break missingId;
      }

      id = R.id.product_listing_sku_change_variants;
      LinearLayout productListingSkuChangeVariants = ViewBindings.findChildViewById(rootView, id);
      if (productListingSkuChangeVariants == null) {
        break missingId;
      }

      id = R.id.product_listing_sku_edit_all_action;
      TextView productListingSkuEditAllAction = ViewBindings.findChildViewById(rootView, id);
      if (productListingSkuEditAllAction == null) {
        break missingId;
      }

      id = R.id.product_listing_sku_edit_all_layout;
      LinearLayout productListingSkuEditAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListingSkuEditAllLayout == null) {
        break missingId;
      }

      id = R.id.product_listing_sku_list_view;
      LinearLayout productListingSkuListView = ViewBindings.findChildViewById(rootView, id);
      if (productListingSkuListView == null) {
        break missingId;
      }

      id = R.id.sku_item_variants_num_tv;
      TextView skuItemVariantsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (skuItemVariantsNumTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order. The cast
      // requires the inflated root to be a LinearLayout.
      return new ItemPlSkuBinding((LinearLayout) rootView, binding_commonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingItemAdd,
          productListingItemEditTitle, productListingItemEditVariants,
          productListingSkuChangeVariants, productListingSkuEditAllAction,
          productListingSkuEditAllLayout, productListingSkuListView, skuItemVariantsNumTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
