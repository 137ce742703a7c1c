/*
 * Binds the manage-all dialog layout to typed references: two edit fields for price and stock, two
 * text views and a LinearLayout container named vwSubProp. The inflate overloads load the layout
 * and delegate to bind, which resolves the five children in order and either constructs the
 * binding or throws NullPointerException naming the first missing id. Callers read the public
 * final fields directly; nothing here reads or checks what is typed into the fields.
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

public final class DialogProductManageAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout vwSubProp;

  /**
   * Assigns the views without null checks; bind is what ensures each one is present.
   */
  public DialogProductManageAllBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull EditText etStock, @NonNull TextView tvContent, @NonNull TextView tvLabel,
      @NonNull LinearLayout vwSubProp) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etStock = etStock;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.vwSubProp = vwSubProp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductManageAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductManageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_manage_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductManageAllBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw below with id still set to that child's resource id;
    // five successful lookups fall through to the return.
    missingId: {
      id = AddProductResources.IdRes2.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_stock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_sub_prop;
      LinearLayout vwSubProp = ViewBindings.findChildViewById(rootView, id);
      if (vwSubProp == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another type fails here
      // with ClassCastException.
      return new DialogProductManageAllBinding((LinearLayout) rootView, etPrice, etStock, tvContent,
          tvLabel, vwSubProp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
