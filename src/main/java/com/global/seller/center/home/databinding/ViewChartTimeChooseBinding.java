/*
 * Binds a chart time chooser: a LinearLayout root holding one TextView, timeChoose, bound from the
 * ID chart_time_choose_time. Both inflate overloads inflate the layout and end in bind, which
 * throws NullPointerException naming that ID if the view is missing.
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

public final class ViewChartTimeChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeChoose;

  public ViewChartTimeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeChoose) {
    this.rootView = rootView;
    this.timeChoose = timeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the inflated root and the parent
    // only supplies layout params.
    View root = inflater.inflate(HomeResources.Layout.view_chart_time_choose, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartTimeChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.chart_time_choose_time;
      TextView timeChoose = ViewBindings.findChildViewById(rootView, id);
      if (timeChoose == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here after the
      // lookup succeeded.
      return new ViewChartTimeChooseBinding((LinearLayout) rootView, timeChoose);
    }
    // Reached only when chart_time_choose_time is not found under the root; the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
