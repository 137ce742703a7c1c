/*
 * Binds the all-SKU manage layout: a LinearLayout root with a TitleBar, price and stock EditTexts,
 * a sub-property LinearLayout and two TextViews for a label and content. inflate builds the layout
 * and hands its root to bind. bind performs six lookups by id in a fixed order and either returns
 * the binding or throws naming the first view not found.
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

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityAllSkuManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding holds the input widgets, not their text, so price and stock values have to be read
   * from these EditTexts whenever they are needed.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStock;

  /**
   * A container found by id; the binding does not populate or inspect its children.
   */
  @NonNull
  public final LinearLayout layoutSubProp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  public ActivityAllSkuManageBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull EditText etStock, @NonNull LinearLayout layoutSubProp,
      @NonNull TitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etStock = etStock;
    this.layoutSubProp = layoutSubProp;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSkuManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSkuManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_all_sku_manage, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSkuManageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing view is reported by its name.
    int id;
    // Each of the six lookups breaks to the error path on null. For example, if only tv_label is
    // missing, the first five succeed and id is left at tv_label, which the exception then names.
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

      id = AddProductResources.IdRes2.layout_sub_prop;
      LinearLayout layoutSubProp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubProp == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // instead of a missing-view error.
      return new ActivityAllSkuManageBinding((LinearLayout) rootView, etPrice, etStock,
          layoutSubProp, titleBar, tvContent, tvLabel);
    }
    // id still holds the failed lookup's resource id, so getResourceName yields the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
