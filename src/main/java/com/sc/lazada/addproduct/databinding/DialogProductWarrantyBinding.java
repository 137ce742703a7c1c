/*
 * Wraps the warranty dialog layout, whose root LinearLayout is also exposed as content. inflate
 * builds the tree, and bind only casts it, doing no child lookups.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sc.lazada.addproduct.AddProductResources;

public final class DialogProductWarrantyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  public DialogProductWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below does
    // the attaching when asked.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductWarrantyBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming rootView instead of failing later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView are the same object, so a change made through one shows through the
    // other; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout content = (LinearLayout) rootView;

    return new DialogProductWarrantyBinding((LinearLayout) rootView, content);
  }
}
