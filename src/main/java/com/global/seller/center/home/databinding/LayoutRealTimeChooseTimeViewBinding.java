/*
 * Binds a LinearLayout whose only looked-up child is the value TextView. Unlike the other
 * bindings, bind makes a single lookup without a labeled block, and its layout field is the root
 * view itself rather than a child.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutRealTimeChooseTimeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView value;

  public LayoutRealTimeChooseTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView value) {
    this.rootView = rootView;
    this.layout = layout;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTimeChooseTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTimeChooseTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root for bind; any attach is done
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout.layout_real_time_choose_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTimeChooseTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // layout is the root cast to LinearLayout, so layout and rootView hold the same object and no
    // lookup is made for it; a non-LinearLayout root throws ClassCastException here, before any
    // lookup.
    LinearLayout layout = (LinearLayout) rootView;

    id = HomeResources.Id.real_time_choose_time_value;
    TextView value = ViewBindings.findChildViewById(rootView, id);
    // With one lookup there is no shared break target, so the missing id is reported inline using
    // the same message format as the other bindings.
    if (value == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the root twice, once as rootView and once as layout.
    return new LayoutRealTimeChooseTimeViewBinding((LinearLayout) rootView, layout, value);
  }
}
