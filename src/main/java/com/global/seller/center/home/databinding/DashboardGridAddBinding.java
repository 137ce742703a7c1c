/*
 * Wraps the dashboard_grid_add layout, whose root is a LinearLayout and for which no child views
 * are bound. Both inflate overloads funnel into bind, which only checks for null and casts the
 * root before building the object.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.R;

public final class DashboardGridAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DashboardGridAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dashboard_grid_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridAddBinding bind(@NonNull View rootView) {
    // Because no children are looked up, this null check is the only validation bind performs. The
    // cast that follows throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardGridAddBinding((LinearLayout) rootView);
  }
}
