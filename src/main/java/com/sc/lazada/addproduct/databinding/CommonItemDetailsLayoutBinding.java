/*
 * Gives typed access to the common_item_details_layout views: a RelativeLayout root, three
 * TextViews, one ImageView and a plain View. Either inflate overload builds the tree and hands its
 * root to bind, which searches below it for the five children in a fixed order. When all are
 * found, they go to the constructor. The first one that is absent stops the search, and bind
 * throws a NullPointerException carrying that view's resource name.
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

public final class CommonItemDetailsLayoutBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so any view class under vw_disable satisfies its lookup.
   */
  @NonNull
  public final View vwDisable;

  public CommonItemDetailsLayoutBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static CommonItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes give no layout params until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes2.common_item_details_layout, parent, false);
    // Needs a non-null parent. Attaching here instead of in the inflater keeps root as the layout
    // root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDetailsLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // et_content is bound as a TextView, so the view under it only needs to be a TextView or a
      // subclass of it.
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

      id = AddProductResources.IdRes2.vw_disable;
      View vwDisable = ViewBindings.findChildViewById(rootView, id);
      if (vwDisable == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new CommonItemDetailsLayoutBinding((RelativeLayout) rootView, etContent, ivDetails,
          tvErrorMsg, tvTitle, vwDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
