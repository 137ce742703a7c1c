/*
 * Keeps typed references to the views of the item_product_listing_product_name layout. These are
 * the shared title, tip, status icon, add and edit controls, a nested error-tip binding, two
 * EditText inputs, and the text views around them. Either inflate overload builds the tree and
 * passes its root to bind, which can also be used on an existing tree. bind resolves each required
 * child in declaration order and passes them all to the constructor. If any child is missing, it
 * throws a NullPointerException naming the first missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * Every field is public, final and assigned once, so callers read the views directly and the
 * references never change.
 */
public final class ItemProductListingProductNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding made from the common_error_tip_view child instead of the raw View.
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
  public final EditText productNameItemInput;

  @NonNull
  public final EditText productNameItemInputLocalLanguage;

  @NonNull
  public final TextView productNameItemLocalLanName;

  @NonNull
  public final TextView productNameItemLocalLanTip;

  @NonNull
  public final TextView productNameItemLocalLanTranslate;

  @NonNull
  public final TextView productNameItemLocalWordLimit;

  @NonNull
  public final TextView productNameItemWordLimit;

  public ItemProductListingProductNameBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingItemAdd,
      @NonNull ImageView productListingItemEdit, @NonNull EditText productNameItemInput,
      @NonNull EditText productNameItemInputLocalLanguage,
      @NonNull TextView productNameItemLocalLanName,
      @NonNull TextView productNameItemLocalLanTip,
      @NonNull TextView productNameItemLocalLanTranslate,
      @NonNull TextView productNameItemLocalWordLimit,
      @NonNull TextView productNameItemWordLimit) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
    this.productNameItemInput = productNameItemInput;
    this.productNameItemInputLocalLanguage = productNameItemInputLocalLanguage;
    this.productNameItemLocalLanName = productNameItemLocalLanName;
    this.productNameItemLocalLanTip = productNameItemLocalLanTip;
    this.productNameItemLocalLanTranslate = productNameItemLocalLanTranslate;
    this.productNameItemLocalWordLimit = productNameItemLocalWordLimit;
    this.productNameItemWordLimit = productNameItemWordLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller must place the returned root and it has no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemProductListingProductNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingProductNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The inflater is never told to attach, which
    // leaves that to addView below.
    View root = inflater.inflate(AddProductResources.layout.item_product_listing_product_name, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws. Attaching happens
    // before bind, so a later bind failure still leaves the root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListingProductNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name the resource.
    int id;
    // A lookup that fails breaks out of this labeled block with id holding the failing resource.
    // The return at its end is reached only when all fourteen references are ready.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // findChildViewById searches beneath rootView and does not match rootView's own id.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // The error-tip child is wrapped in its nested binding straight away, before any later view
      // is looked up.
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

      // The two inputs are checked before their label and limit text views. If
      // product_name_item_input_local_language and product_name_item_word_limit are both missing,
      // the break happens at the input and its id is the one reported.
      id = AddProductResources.id.product_name_item_input;
      EditText productNameItemInput = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemInput == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_input_local_language;
      EditText productNameItemInputLocalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemInputLocalLanguage == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_local_lan_name;
      TextView productNameItemLocalLanName = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemLocalLanName == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_local_lan_tip;
      TextView productNameItemLocalLanTip = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemLocalLanTip == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_local_lan_translate;
      TextView productNameItemLocalLanTranslate = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemLocalLanTranslate == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_local_word_limit;
      TextView productNameItemLocalWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemLocalWordLimit == null) {
        break missingId;
      }

      id = AddProductResources.id.product_name_item_word_limit;
      TextView productNameItemWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (productNameItemWordLimit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type fails this cast with a
      // ClassCastException rather than producing the missing-view message.
      return new ItemProductListingProductNameBinding((LinearLayout) rootView,
          bindingCommonErrorTipView, productItemStatusIcon, productItemTip, productItemTitle,
          productListingItemAdd, productListingItemEdit, productNameItemInput,
          productNameItemInputLocalLanguage, productNameItemLocalLanName,
          productNameItemLocalLanTip, productNameItemLocalLanTranslate,
          productNameItemLocalWordLimit, productNameItemWordLimit);
    }
    // Turns the id left by the failed lookup into its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat adds that name to the fixed prefix, so the message identifies exactly which required
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
