/*
 * Wraps the package_discount_term_condition_dialog tree, which exposes only its LinearLayout root.
 * No child is looked up, so bind never fails because a view is missing; it fails only on a null or
 * wrongly typed root.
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

public final class PackageDiscountTermConditionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PackageDiscountTermConditionDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDiscountTermConditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDiscountTermConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching with a null parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.package_discount_term_condition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDiscountTermConditionDialogBinding bind(@NonNull View rootView) {
    // The only check is that a root was given. A null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new PackageDiscountTermConditionDialogBinding((LinearLayout) rootView);
  }
}
