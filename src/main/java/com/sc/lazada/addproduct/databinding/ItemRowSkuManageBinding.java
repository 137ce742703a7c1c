/*
 * Binds the item_row_sku_manage layout: a LinearLayout root holding price and stock EditTexts, a
 * sub-property LinearLayout and a content TextView. inflate builds the views and hands the root to
 * bind, and bind can also be called directly on an existing root. Every id is required. bind
 * checks them in the order price, stock, sub-property, content, and fails with a
 * NullPointerException naming the first one missing.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemRowSkuManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final LinearLayout layoutSubProp;

  @NonNull
  public final TextView tvContent;

  /**
   * Only stores what it is given; bind is what guarantees each reference was found.
   */
  public ItemRowSkuManageBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull EditText etStock, @NonNull LinearLayout layoutSubProp,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etStock = etStock;
    this.layoutSubProp = layoutSubProp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSkuManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSkuManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching waits until after inflation so that
    // root stays the layout root.
    View root = inflater.inflate(AddProductResources.layout.item_row_sku_manage, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSkuManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = AddProductResources.id.et_stock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = AddProductResources.id.layout_sub_prop;
      LinearLayout layoutSubProp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubProp == null) {
        break missingId;
      }

      id = AddProductResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemRowSkuManageBinding((LinearLayout) rootView, etPrice, etStock, layoutSubProp,
          tvContent);
    }
    // Example: if et_price is found but et_stock is not, id still holds et_stock and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
