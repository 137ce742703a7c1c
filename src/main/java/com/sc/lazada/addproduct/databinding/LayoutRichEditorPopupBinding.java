/*
 * Binds the rich editor popup layout, whose LinearLayout root is also exposed as the layout field.
 * No children are looked up, so binding succeeds for any LinearLayout root.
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

public final class LayoutRichEditorPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public LayoutRichEditorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRichEditorPopupBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so a null root is rejected explicitly with an
    // exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView end up as the same object. A root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new LayoutRichEditorPopupBinding((LinearLayout) rootView, layout);
  }

  @NonNull
  public static LayoutRichEditorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRichEditorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then attaches only when
    // attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.layout_rich_editor_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
