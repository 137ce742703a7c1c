/*
 * Gives typed access to the item_pl_specification layout. It covers a RelativeLayout root, an
 * included error-tip layout wrapped in its own binding, and thirteen other required children.
 * Among those are two content/layout/num groups, one named required and one named additional. The
 * inflate overloads build the view tree and delegate to bind. bind resolves every child in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first missing id. The root is exposed twice, as rootView and as root, and both refer to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;

public final class ItemPlSpecificationBinding implements ViewBinding {
  /**
   * Always the same object as root below. Both are taken from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included error-tip layout, so callers reach that layout's children through it
   * rather than through this class.
   */
  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final LinearLayout plSpecificationHeadItem;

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
  public final LinearLayout productListingSpecificationAdditionalContent;

  @NonNull
  public final LinearLayout productListingSpecificationAdditionalLayout;

  @NonNull
  public final TextView productListingSpecificationAdditionalNum;

  @NonNull
  public final LinearLayout productListingSpecificationRequiredContent;

  @NonNull
  public final LinearLayout productListingSpecificationRequiredLayout;

  @NonNull
  public final TextView productListingSpecificationRequiredNum;

  @NonNull
  public final LinearLayout productSpecificationContentLayout;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Parameters are positional, and many neighbouring ones share a type. For example, the
   * additional content and additional layout parameters are both LinearLayouts, and the three
   * num/tip/title parameters are TextViews. A swapped argument compiles but would point a field at
   * the wrong view.
   */
  public ItemPlSpecificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull LinearLayout plSpecificationHeadItem, @NonNull ImageView productItemStatusIcon,
      @NonNull TextView productItemTip, @NonNull TextView productItemTitle,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit,
      @NonNull LinearLayout productListingSpecificationAdditionalContent,
      @NonNull LinearLayout productListingSpecificationAdditionalLayout,
      @NonNull TextView productListingSpecificationAdditionalNum,
      @NonNull LinearLayout productListingSpecificationRequiredContent,
      @NonNull LinearLayout productListingSpecificationRequiredLayout,
      @NonNull TextView productListingSpecificationRequiredNum,
      @NonNull LinearLayout productSpecificationContentLayout, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.plSpecificationHeadItem = plSpecificationHeadItem;
    this.productItemStatusIcon = productItemStatusIcon;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
    this.productListingSpecificationAdditionalContent = productListingSpecificationAdditionalContent;
    this.productListingSpecificationAdditionalLayout = productListingSpecificationAdditionalLayout;
    this.productListingSpecificationAdditionalNum = productListingSpecificationAdditionalNum;
    this.productListingSpecificationRequiredContent = productListingSpecificationRequiredContent;
    this.productListingSpecificationRequiredLayout = productListingSpecificationRequiredLayout;
    this.productListingSpecificationRequiredNum = productListingSpecificationRequiredNum;
    this.productSpecificationContentLayout = productSpecificationContentLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added to parent
   * afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemPlSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pl_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order listed. The first absent one ends the search, and its id is
   * what the exception reports. Nothing after it is looked up.
   */
  @NonNull
  public static ItemPlSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_error_tip_view;
      // Looked up as a plain View and immediately converted into its binding. The include is
      // therefore processed before any of the remaining children.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      id = R.id.pl_specification_head_item;
      LinearLayout plSpecificationHeadItem = ViewBindings.findChildViewById(rootView, id);
      if (plSpecificationHeadItem == null) {
        break missingId;
      }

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

      id = R.id.product_listing_item_edit;
      ImageView productListingItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (productListingItemEdit == null) {
        break missingId;
      }

      // The four lookups from here to required_num cover two parallel groups, each with a content
      // LinearLayout, a layout LinearLayout and a num TextView. Each view is required separately,
      // so a layout missing just one of them still fails.
      id = R.id.product_listing_specification_additional_content;
      LinearLayout productListingSpecificationAdditionalContent = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationAdditionalContent == null) {
        break missingId;
      }

      id = R.id.product_listing_specification_additional_layout;
      LinearLayout productListingSpecificationAdditionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationAdditionalLayout == null) {
        break missingId;
      }

      id = R.id.product_listing_specification_additional_num;
      TextView productListingSpecificationAdditionalNum = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationAdditionalNum == null) {
        break missingId;
      }

      id = R.id.product_listing_specification_required_content;
      LinearLayout productListingSpecificationRequiredContent = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationRequiredContent == null) {
        break missingId;
      }

      id = R.id.product_listing_specification_required_layout;
      LinearLayout productListingSpecificationRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationRequiredLayout == null) {
        break missingId;
      }

      id = R.id.product_listing_specification_required_num;
      TextView productListingSpecificationRequiredNum = ViewBindings.findChildViewById(rootView, id);
      if (productListingSpecificationRequiredNum == null) {
        break missingId;
      }

      id = R.id.product_specification_content_layout;
      LinearLayout productSpecificationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSpecificationContentLayout == null) {
        break missingId;
      }

      // The same reference as rootView, cast again so it can fill the separate root field. If
      // rootView is not a RelativeLayout, this cast throws ClassCastException before the
      // constructor runs.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemPlSpecificationBinding((RelativeLayout) rootView, binding_commonErrorTipView,
          plSpecificationHeadItem, productItemStatusIcon, productItemTip, productItemTitle,
          productListingItemAdd, productListingItemEdit,
          productListingSpecificationAdditionalContent,
          productListingSpecificationAdditionalLayout, productListingSpecificationAdditionalNum,
          productListingSpecificationRequiredContent, productListingSpecificationRequiredLayout,
          productListingSpecificationRequiredNum, productSpecificationContentLayout, root);
    }
    // Only reached through a break, with id holding the missing child. The numeric id is turned
    // into its resource name so the failure is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
