/*
 * Binds the widget sub-page layout, which exposes only its root LinearLayout. inflate builds that
 * tree, and bind checks it for null and casts it, with no child lookups.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class LayoutWidgetItemSubPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWidgetItemSubPageBinding(@NonNull LinearLayout rootView) {
    // The one bound view; getRoot returns it.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetItemSubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetItemSubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent is used only for layout params unless attachToParent is
    // true.
    View root = inflater.inflate(HomeResources.Layout2.layout_widget_item_sub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetItemSubPageBinding bind(@NonNull View rootView) {
    // This check stands in for child lookups: a null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new LayoutWidgetItemSubPageBinding((LinearLayout) rootView);
  }
}
