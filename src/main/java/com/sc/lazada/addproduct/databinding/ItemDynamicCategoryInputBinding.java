/*
 * Inflates or wraps a text input item: a RelativeLayout root with an error message TextView and an
 * EditText for the content. Both inflate overloads end in bind, which finds the error label first
 * and then the edit field. It returns a binding with every field set or throws with the first
 * missing id's name.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 输入框
 */
public final class ItemDynamicCategoryInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final EditText etContent;

  public ItemDynamicCategoryInputBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMsg, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCategoryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCategoryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_dynamic_category_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCategoryInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only under this root, so error_msg can share its id with other item
    // layouts. When error_msg is missing, the block breaks before et_content is searched, and the
    // message names error_msg.
    missingId: {
      id = AddProductResources.IdRes2.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast requires the input layout's root to be a RelativeLayout; a different root type
      // fails with ClassCastException.
      return new ItemDynamicCategoryInputBinding((RelativeLayout) rootView, errorMsg, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
