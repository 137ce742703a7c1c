/*
 * Binds the common item-details row, the only binding here whose root is a RelativeLayout. It
 * exposes four typed children plus a plain View. The inflate overloads inflate
 * pl_common_item_details_layout and pass the root to bind. bind resolves five ids in order and
 * either builds the binding or throws, naming the first missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class PlCommonItemDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwDisable;

  /**
   * Parameters follow the field order. etContent, tvErrorMsg and tvTitle are all TextView, so
   * reordering them would compile yet misassign the views.
   */
  public PlCommonItemDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etContent, @NonNull ImageView ivDetails, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvTitle, @NonNull View vwDisable) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDetails = ivDetails;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitle = tvTitle;
    this.vwDisable = vwDisable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order et_content, iv_details, tv_error_msg, tv_title, vw_disable. The id
   * variable is set just before each search, so if tv_error_msg and vw_disable are both missing,
   * the exception names tv_error_msg.
   */
  @NonNull
  public static PlCommonItemDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vw_disable is held as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = AddProductResources.IdRes2.vw_disable;
      View vwDisable = ViewBindings.findChildViewById(rootView, id);
      if (vwDisable == null) {
        break missingId;
      }

      // Unlike the other rows, this root must be a RelativeLayout; a LinearLayout root would fail
      // this cast.
      return new PlCommonItemDetailsLayoutBinding((RelativeLayout) rootView, etContent, ivDetails,
          tvErrorMsg, tvTitle, vwDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlCommonItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlCommonItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the layout params. It then attaches if
    // requested, which requires a non-null parent, and binds the result.
    View root = inflater.inflate(AddProductResources.LayoutRes2.pl_common_item_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
