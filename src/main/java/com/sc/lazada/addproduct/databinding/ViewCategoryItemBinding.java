/*
 * Binds a LinearLayout-rooted item that shows a title, a tip, a status icon, a category display
 * line with its text and split view, add and edit controls, and a nested error tip layout. inflate
 * builds the tree and calls bind, which looks up each child in a fixed order. The error tip is
 * found as a plain view and wrapped at once by AddProductBaseErrorViewBinding.bind, before the
 * remaining lookups. The first absent id ends the search and is reported by resource name in a
 * thrown exception.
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

public final class ViewCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from common_error_tip_view rather than the view itself; its
   * views are reached through this object.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTip;

  @NonNull
  public final LinearLayout categoryDisplayLine;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View categoryDisplaySplit;

  @NonNull
  public final TextView categoryDisplayText;

  @NonNull
  public final ImageView itemStatusIcon;

  @NonNull
  public final TextView itemTip;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView listingItemAdd;

  @NonNull
  public final ImageView listingItemEdit;

  /**
   * Arguments follow bind's lookup order, and the view tree is not searched again after
   * construction.
   */
  public ViewCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTip,
      @NonNull LinearLayout categoryDisplayLine, @NonNull View categoryDisplaySplit,
      @NonNull TextView categoryDisplayText, @NonNull ImageView itemStatusIcon,
      @NonNull TextView itemTip, @NonNull TextView itemTitle, @NonNull TextView listingItemAdd,
      @NonNull ImageView listingItemEdit) {
    this.rootView = rootView;
    this.commonErrorTip = commonErrorTip;
    this.categoryDisplayLine = categoryDisplayLine;
    this.categoryDisplaySplit = categoryDisplaySplit;
    this.categoryDisplayText = categoryDisplayText;
    this.itemStatusIcon = itemStatusIcon;
    this.itemTip = itemTip;
    this.itemTitle = itemTitle;
    this.listingItemAdd = listingItemAdd;
    this.listingItemEdit = listingItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment follows by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes.view_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups start with common_error_tip_view and then run through the product_ ids in field
    // order. With the error tip present but product_item_tip and product_listing_item_edit absent,
    // the block exits at product_item_tip.
    missingId: {
      id = AddProductResources.IdRes.common_error_tip_view;
      View commonErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTip == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, so a faulty error tip layout
      // stops binding before the later views are looked up.
      AddProductBaseErrorViewBinding binding_commonErrorTip = AddProductBaseErrorViewBinding.bind(commonErrorTip);

      id = AddProductResources.IdRes.product_category_display_line;
      LinearLayout categoryDisplayLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryDisplayLine == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_category_display_split;
      View categoryDisplaySplit = ViewBindings.findChildViewById(rootView, id);
      if (categoryDisplaySplit == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_category_display_tv;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // before the null check.
      TextView categoryDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (categoryDisplayText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_item_status_icon;
      ImageView itemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_item_tip;
      TextView itemTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTip == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_listing_item_add;
      TextView listingItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (listingItemAdd == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.product_listing_item_edit;
      ImageView listingItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (listingItemEdit == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all children and the nested binding are found.
      return new ViewCategoryItemBinding((LinearLayout) rootView, binding_commonErrorTip,
          categoryDisplayLine, categoryDisplaySplit, categoryDisplayText, itemStatusIcon, itemTip,
          itemTitle, listingItemAdd, listingItemEdit);
    }
    // getResourceName turns the id into its package-qualified name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
