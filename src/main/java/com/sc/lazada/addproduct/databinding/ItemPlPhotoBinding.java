/*
 * Binds the item_pl_photo layout: a LinearLayout root holding a status icon, title and tip, an
 * included error-tip view, a photo RecyclerView with the layouts around it, and TextViews for
 * adding more, the selected count, taking a photo and uploading. inflate builds the tree and
 * passes the root to bind, which resolves eleven child IDs in a fixed order. The error-tip view is
 * wrapped in its own AddProductBaseErrorViewBinding as soon as it is found. The first ID that
 * finds no view ends binding with an exception naming it, so a holder is built only when all
 * twelve fields can be filled.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemPlPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included error view is kept as its own binding, so its children are reached through it,
   * not through this class.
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
  public final TextView productPhotoAddMore;

  /**
   * Only the view reference is bound; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView productPhotoList;

  /**
   * Both this layout and productPhotoListNoPhotoLayout are required, so each must exist in the
   * layout even if only one is visible at a time.
   */
  @NonNull
  public final LinearLayout productPhotoListHavePhotoLayout;

  @NonNull
  public final RelativeLayout productPhotoListNoPhotoLayout;

  @NonNull
  public final TextView productPhotoSelectedNum;

  @NonNull
  public final TextView productPhotoTakePhoto;

  @NonNull
  public final TextView productPhotoUpload;

  public ItemPlPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon, @NonNull TextView productItemTip,
      @NonNull TextView productItemTitle, @NonNull TextView productPhotoAddMore,
      @NonNull RecyclerView productPhotoList,
      @NonNull LinearLayout productPhotoListHavePhotoLayout,
      @NonNull RelativeLayout productPhotoListNoPhotoLayout,
      @NonNull TextView productPhotoSelectedNum, @NonNull TextView productPhotoTakePhoto,
      @NonNull TextView productPhotoUpload) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productPhotoAddMore = productPhotoAddMore;
    this.productPhotoList = productPhotoList;
    this.productPhotoListHavePhotoLayout = productPhotoListHavePhotoLayout;
    this.productPhotoListNoPhotoLayout = productPhotoListNoPhotoLayout;
    this.productPhotoSelectedNum = productPhotoSelectedNum;
    this.productPhotoTakePhoto = productPhotoTakePhoto;
    this.productPhotoUpload = productPhotoUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root and makes it return the root rather than
    // the parent; attaching is done by addView next, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AddProductResources.layout.item_pl_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; the block ends
    // normally only by returning the finished binding.
    missingId: {
      id = AddProductResources.id.common_error_tip_view;
      // Held as a plain View because it only goes on to AddProductBaseErrorViewBinding.bind, which
      // types its children.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup, before any of the ten lookups that follow.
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

      id = AddProductResources.id.product_photo_add_more;
      TextView productPhotoAddMore = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoAddMore == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_list;
      // The lookup returns the found view under the declared RecyclerView type, so whatever view
      // has this ID in the layout must be a RecyclerView.
      RecyclerView productPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoList == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_list_have_photo_layout;
      LinearLayout productPhotoListHavePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoListHavePhotoLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_list_no_photo_layout;
      // The empty-state container is a RelativeLayout while the filled-state container above is a
      // LinearLayout; each field's type must match its element in the layout.
      RelativeLayout productPhotoListNoPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoListNoPhotoLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_selected_num;
      TextView productPhotoSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoSelectedNum == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_take_photo;
      TextView productPhotoTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoTakePhoto == null) {
        break missingId;
      }

      id = AddProductResources.id.product_photo_upload;
      TextView productPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoUpload == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the rootView field and getRoot; any other root
      // element type throws ClassCastException.
      return new ItemPlPhotoBinding((LinearLayout) rootView, binding_commonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productPhotoAddMore,
          productPhotoList, productPhotoListHavePhotoLayout, productPhotoListNoPhotoLayout,
          productPhotoSelectedNum, productPhotoTakePhoto, productPhotoUpload);
    }
    // Example: if the first five lookups succeed and product_photo_list is absent, id holds the
    // list's ID, so the message names product_photo_list and the four later lookups, ending with
    // product_photo_upload, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
