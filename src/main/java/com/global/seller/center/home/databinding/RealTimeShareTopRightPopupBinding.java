/*
 * Binds a layout that is a single LinearLayout with no child views referenced, so the binding only
 * wraps its root. The inflate overloads inflate the layout and pass the result to bind, which
 * checks for null and then casts.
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

public final class RealTimeShareTopRightPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RealTimeShareTopRightPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeShareTopRightPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeShareTopRightPopupBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.real_time_share_top_right_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeShareTopRightPopupBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this explicit check is the only guard against a null
    // root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new RealTimeShareTopRightPopupBinding((LinearLayout) rootView);
  }
}
