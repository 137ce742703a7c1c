/*
 * Keeps typed references to the views of the item_pl_video_item layout so callers can use them
 * without looking each one up. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every required
 * child in a fixed order and gives them to the constructor, which stores them in final fields. The
 * error-tip child is first wrapped in its own nested binding. If any lookup fails, no binding is
 * built and a NullPointerException names the first id that was not found.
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
 * All fields are public and final and are set only in the constructor, so a binding always points
 * at the single view tree it was built from.
 */
public final class ItemPlVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding made from the common_error_tip_view child, not the raw View.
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
  public final TextView productVideoAddUrl;

  @NonNull
  public final LinearLayout productVideoHaveVideoLayout;

  @NonNull
  public final LinearLayout productVideoNoVideoLayout;

  @NonNull
  public final TextView productVideoUpload;

  @NonNull
  public final TextView productVideoUrlAction;

  @NonNull
  public final EditText productVideoUrlInput;

  @NonNull
  public final LinearLayout productVideoUrlInputLayout;

  public ItemPlVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productListingItemAdd,
      @NonNull ImageView productListingItemEdit, @NonNull TextView productVideoAddUrl,
      @NonNull LinearLayout productVideoHaveVideoLayout,
      @NonNull LinearLayout productVideoNoVideoLayout, @NonNull TextView productVideoUpload,
      @NonNull TextView productVideoUrlAction, @NonNull EditText productVideoUrlInput,
      @NonNull LinearLayout productVideoUrlInputLayout) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
    this.productVideoAddUrl = productVideoAddUrl;
    this.productVideoHaveVideoLayout = productVideoHaveVideoLayout;
    this.productVideoNoVideoLayout = productVideoNoVideoLayout;
    this.productVideoUpload = productVideoUpload;
    this.productVideoUrlAction = productVideoUrlAction;
    this.productVideoUrlInput = productVideoUrlInput;
    this.productVideoUrlInputLayout = productVideoUrlInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add it somewhere.
   */
  @NonNull
  public static ItemPlVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here and is done by the addView call below.
    View root = inflater.inflate(AddProductResources.layout.item_pl_video_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind runs, so a bind failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name the resource.
    int id;
    // Each failed lookup jumps to the error code after the block while id still holds the failing
    // resource. The return at the end of the block is the only way out on success.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // findChildViewById searches beneath rootView, so an id carried by rootView itself would not
      // be found here.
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

      id = AddProductResources.id.product_video_add_url;
      TextView productVideoAddUrl = ViewBindings.findChildViewById(rootView, id);
      if (productVideoAddUrl == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_have_video_layout;
      LinearLayout productVideoHaveVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productVideoHaveVideoLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_no_video_layout;
      LinearLayout productVideoNoVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productVideoNoVideoLayout == null) {
        break missingId;
      }

      // Lookups run in declaration order and the first miss ends the search. If
      // product_video_upload and product_video_url_input are both absent, the break happens at
      // product_video_upload and only that id is reported.
      id = AddProductResources.id.product_video_upload;
      TextView productVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (productVideoUpload == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_url_action;
      TextView productVideoUrlAction = ViewBindings.findChildViewById(rootView, id);
      if (productVideoUrlAction == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_url_input;
      EditText productVideoUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (productVideoUrlInput == null) {
        break missingId;
      }

      id = AddProductResources.id.product_video_url_input_layout;
      LinearLayout productVideoUrlInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (productVideoUrlInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ItemPlVideoItemBinding((LinearLayout) rootView, bindingCommonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingItemAdd,
          productListingItemEdit, productVideoAddUrl, productVideoHaveVideoLayout,
          productVideoNoVideoLayout, productVideoUpload, productVideoUrlAction,
          productVideoUrlInput, productVideoUrlInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
