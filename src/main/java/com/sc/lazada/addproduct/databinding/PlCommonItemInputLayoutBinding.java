/*
 * Binds the views of the pl_common_item_input_layout resource into final fields: a LinearLayout
 * root holding an editable field, a title, an error text and a view named vwDisable. Callers reach
 * these views without doing their own lookups. There are two ways in: inflate builds the view tree
 * and hands it to bind, or a caller passes a tree it already has straight to bind. bind checks
 * every required child before the constructor runs, so an instance it returns never holds a null
 * field.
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

public final class PlCommonItemInputLayoutBinding implements ViewBinding {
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

  /**
   * The public constructor stores the views as given and checks none of them; only bind verifies
   * that each view exists.
   */
  public PlCommonItemInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvErrorMsg, @NonNull TextView tvTitle,
      @NonNull View vwDisable) {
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
  public static PlCommonItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlCommonItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent,
    // while the lines below decide whether to attach. A null parent gives the root no
    // parent-derived params.
    View root = inflater.inflate(AddProductResources.LayoutRes.pl_common_item_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlCommonItemInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_disable;
      View vwDisable = ViewBindings.findChildViewById(rootView, id);
      if (vwDisable == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PlCommonItemInputLayoutBinding((LinearLayout) rootView, etContent, tvErrorMsg,
          tvTitle, vwDisable);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing view
    // in lookup order. For example, with et_content present and tv_error_msg absent, it names
    // tv_error_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
