/*
 * Holds typed references to the views of common_item_input_layout, rooted at a LinearLayout.
 * Callers either use an inflate overload, which creates the tree and hands its root to bind, or
 * call bind on a root they already have. bind looks up each child by id and builds the binding, or
 * throws if a child is absent. All fields are final and set once in the constructor, so a binding
 * keeps pointing at one view tree.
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

import com.sc.lazada.addproduct.R;

public final class CommonItemInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwDisable;

  public CommonItemInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvTitle, @NonNull View vwDisable) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitle = tvTitle;
    this.vwDisable = vwDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, and false stops it from
    // attaching, so the value returned is the layout root rather than parent.
    View root = inflater.inflate(R.layout.common_item_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_error_msg and tv_title are
    // missing, et_content succeeds, the break happens at tv_error_msg, and only that id is
    // reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_disable;
      View vwDisable = ViewBindings.findChildViewById(rootView, id);
      if (vwDisable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonItemInputLayoutBinding((LinearLayout) rootView, etContent, tvErrorMsg,
          tvTitle, vwDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
