/*
 * Binds the add_footer layout, whose LinearLayout root is the only view it exposes, since no child
 * is looked up by id.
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

public final class AddFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AddFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment goes through addView, so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(HomeResources.Layout2.add_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFooterBinding bind(@NonNull View rootView) {
    // Explicit check because nothing else here dereferences rootView; without it a null would pass
    // the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a LinearLayout.
    return new AddFooterBinding((LinearLayout) rootView);
  }
}
