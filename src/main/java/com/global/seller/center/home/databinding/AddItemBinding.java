/*
 * Binds the add_item layout, whose root is a SwitchMenuLayout. No child is looked up by id, and
 * both fields refer to that single root object. inflate builds the view and bind wraps it, failing
 * only on a null root or a root of another class.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.SwitchMenuLayout;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  public final SwitchMenuLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SwitchMenuLayout switchMenuLayout;

  public AddItemBinding(@NonNull SwitchMenuLayout rootView,
      @NonNull SwitchMenuLayout switchMenuLayout) {
    this.rootView = rootView;
    this.switchMenuLayout = switchMenuLayout;
  }

  @Override
  @NonNull
  public SwitchMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the root and supplies any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    // Guards the null case explicitly, since the casts below would pass a null through to the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes the switchMenuLayout field, so a root of any other class fails here
    // with ClassCastException.
    SwitchMenuLayout switchMenuLayout = (SwitchMenuLayout) rootView;

    return new AddItemBinding((SwitchMenuLayout) rootView, switchMenuLayout);
  }
}
