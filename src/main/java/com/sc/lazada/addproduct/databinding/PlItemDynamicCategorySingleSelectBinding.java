/*
 * Binds the pl_item_dynamic_category_single_select layout into final fields: a LinearLayout root
 * with a title, a content text, an error text, a detail image and a RelativeLayout row. inflate
 * and bind share one path, because the inflated tree goes straight to bind, which looks up the
 * five children one after another. The lookup stops at the first absent child and throws a
 * NullPointerException naming its resource. So a binding that bind returns holds non-null
 * references to all five views.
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

public final class PlItemDynamicCategorySingleSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView ivItemDetail;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The constructor accepts whatever views it is given without checks; the non-null guarantee
   * comes only from going through bind.
   */
  public PlItemDynamicCategorySingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg, @NonNull ImageView ivItemDetail,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.ivItemDetail = ivItemDetail;
    this.layoutItem = layoutItem;
    this.tvContent = tvContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlItemDynamicCategorySingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlItemDynamicCategorySingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes.pl_item_dynamic_category_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlItemDynamicCategorySingleSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The checks run in the order error_msg, iv_item_detail, layout_item, tv_content,
    // tv_item_title. If both layout_item and tv_content are missing, the exception reports
    // layout_item, because that lookup fails first.
    missingId: {
      id = AddProductResources.IdRes.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.iv_item_detail;
      ImageView ivItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDetail == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // All five children were found. The root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PlItemDynamicCategorySingleSelectBinding((LinearLayout) rootView, errorMsg,
          ivItemDetail, layoutItem, tvContent, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
