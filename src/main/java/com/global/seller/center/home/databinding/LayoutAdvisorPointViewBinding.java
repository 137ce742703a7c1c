/*
 * Wraps an inflated point-view layout that has no bound children, so the binding carries only its
 * RelativeLayout root.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class LayoutAdvisorPointViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutAdvisorPointViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvisorPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvisorPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and attached by hand, matching the other bindings in this
    // package.
    View root = inflater.inflate(HomeResources.Layout2.layout_advisor_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvisorPointViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; the only checks are this explicit null
    // test and the RelativeLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAdvisorPointViewBinding((RelativeLayout) rootView);
  }
}
