/*
 * Binds the item_sku_manage layout: a LinearLayout root holding a status ImageView, two
 * LinearLayout containers for property names and SKU edits, and a label TextView. Callers either
 * go through inflate, which inflates without attaching, optionally adds the root to the parent and
 * then calls bind, or call bind on a root that is already inflated. bind requires all four ids and
 * reports the first missing one by resource name in a NullPointerException.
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

public final class ItemSkuManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iwStatus;

  @NonNull
  public final LinearLayout propertyNameContainer;

  @NonNull
  public final LinearLayout skuEditContainer;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores the references as given without checking them; bind does the lookups and only calls
   * this once all of them succeed.
   */
  public ItemSkuManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iwStatus,
      @NonNull LinearLayout propertyNameContainer, @NonNull LinearLayout skuEditContainer,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.iwStatus = iwStatus;
    this.propertyNameContainer = propertyNameContainer;
    this.skuEditContainer = skuEditContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attach is false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(AddProductResources.layout.item_sku_manage, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.iw_status;
      ImageView iwStatus = ViewBindings.findChildViewById(rootView, id);
      if (iwStatus == null) {
        break missingId;
      }

      id = AddProductResources.id.property_name_container;
      LinearLayout propertyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameContainer == null) {
        break missingId;
      }

      id = AddProductResources.id.sku_edit_container;
      LinearLayout skuEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuEditContainer == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout.
      return new ItemSkuManageBinding((LinearLayout) rootView, iwStatus, propertyNameContainer,
          skuEditContainer, tvLabel);
    }
    // If iw_status and property_name_container resolve but sku_edit_container does not, id is
    // sku_edit_container here and the tv_label lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
