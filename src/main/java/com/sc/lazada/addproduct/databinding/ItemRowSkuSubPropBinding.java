/*
 * Binds the item_row_sku_sub_prop layout, exposing its LinearLayout root, a detail ImageView, a
 * package RelativeLayout and two TextViews for a category title and info. inflate creates the
 * views and passes the root to bind, and bind can also wrap a root inflated elsewhere. bind looks
 * up the four ids in a fixed order. It throws a NullPointerException with the resource name of the
 * first one not found, so a holder returned by bind has every field set.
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

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemRowSkuSubPropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RelativeLayout layoutPackage;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvInfo;

  public ItemRowSkuSubPropBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull RelativeLayout layoutPackage, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.layoutPackage = layoutPackage;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvInfo = tvInfo;
  }

  /**
   * Returns the LinearLayout type, not View, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSkuSubPropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSkuSubPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.layout.item_row_sku_sub_prop, parent, false);
    // Attaching happens only after inflation with attach set to false, so root is the layout root.
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSkuSubPropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = AddProductResources.id.layout_package;
      RelativeLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemRowSkuSubPropBinding((LinearLayout) rootView, ivDetail, layoutPackage,
          tvCategoryTitle, tvInfo);
    }
    // For instance, if iv_detail and layout_package are found but tv_category_title is not, id was
    // last set to tv_category_title and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
