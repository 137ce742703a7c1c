/*
 * Gives typed access to the item_pl_variants layout: a LinearLayout root, an included error-tip
 * layout exposed as its own binding, and six other required children. The inflate overloads
 * inflate the layout and delegate to bind. bind checks each child in turn and throws
 * NullPointerException naming the first missing id; otherwise it returns an instance whose fields
 * are all non-null.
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

public final class ItemPlVariantsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddProductBaseErrorViewBinding commonErrorTipView;

  @NonNull
  public final TextView productItemTip;

  @NonNull
  public final TextView productItemTitle;

  @NonNull
  public final TextView productListingItemAdd;

  @NonNull
  public final ImageView productListingItemEdit;

  @NonNull
  public final ImageView productItemStatusIcon;

  @NonNull
  public final LinearLayout variantsValueLayout;

  /**
   * productItemStatusIcon comes second among the child parameters even though its field is
   * declared later. Callers must match the parameter order. The neighbouring tip, title and add
   * parameters are all TextViews, so a swap would still compile.
   */
  public ItemPlVariantsBinding(@NonNull LinearLayout rootView,
      @NonNull AddProductBaseErrorViewBinding commonErrorTipView,
      @NonNull ImageView productItemStatusIcon,
      @NonNull TextView productItemTip, @NonNull TextView productItemTitle,
      @NonNull TextView productListingItemAdd, @NonNull ImageView productListingItemEdit,
      @NonNull LinearLayout variantsValueLayout) {
    this.rootView = rootView;
    this.commonErrorTipView = commonErrorTipView;
    this.productItemTip = productItemTip;
    this.productItemTitle = productItemTitle;
    this.productListingItemAdd = productListingItemAdd;
    this.productListingItemEdit = productListingItemEdit;
    this.productItemStatusIcon = productItemStatusIcon;
    this.variantsValueLayout = variantsValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, with parent supplying layout parameters. The view is only added
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemPlVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pl_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlVariantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_error_tip_view;
      // The include is fetched as a plain View and wrapped in its binding right away, before the
      // six other children are checked.
      View commonErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorTipView == null) {
        break missingId;
      }
      AddProductBaseErrorViewBinding binding_commonErrorTipView = AddProductBaseErrorViewBinding.bind(commonErrorTipView);

      // Lookups after the include follow the constructor's parameter order. For example, if only
      // product_listing_item_edit is absent, five lookups succeed and the break carries that id.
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

      id = R.id.variants_value_layout;
      LinearLayout variantsValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantsValueLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The arguments follow the constructor's
      // order, not the field order.
      return new ItemPlVariantsBinding((LinearLayout) rootView, binding_commonErrorTipView,
          productItemStatusIcon, productItemTip, productItemTitle, productListingItemAdd,
          productListingItemEdit, variantsValueLayout);
    }
    // Runs only after a break. It converts the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
