/*
 * Binds a bottom action row under a LinearLayout root holding three TextViews, found under
 * graph_and_metrics_bt, graph_bt and metrics_bt. Both inflate overloads build the tree from
 * layout_real_time_bottom_action and pass its root to bind. bind resolves the three children in
 * that order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutRealTimeBottomActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView graphAndMetricsButton;

  @NonNull
  public final TextView graphButton;

  @NonNull
  public final TextView metricsButton;

  public LayoutRealTimeBottomActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView graphAndMetricsButton, @NonNull TextView graphButton,
      @NonNull TextView metricsButton) {
    this.rootView = rootView;
    this.graphAndMetricsButton = graphAndMetricsButton;
    this.graphButton = graphButton;
    this.metricsButton = metricsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTimeBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTimeBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns this layout's root for bind; the
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(HomeResources.Layout.layout_real_time_bottom_action, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTimeBottomActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // graph_and_metrics_bt is checked first, so it is named whenever it is missing, regardless
      // of the other two.
      id = HomeResources.Id.graph_and_metrics_bt;
      TextView graphAndMetricsButton = ViewBindings.findChildViewById(rootView, id);
      if (graphAndMetricsButton == null) {
        break missingId;
      }

      id = HomeResources.Id.graph_bt;
      TextView graphButton = ViewBindings.findChildViewById(rootView, id);
      if (graphButton == null) {
        break missingId;
      }

      id = HomeResources.Id.metrics_bt;
      TextView metricsButton = ViewBindings.findChildViewById(rootView, id);
      if (metricsButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutRealTimeBottomActionBinding((LinearLayout) rootView, graphAndMetricsButton,
          graphButton, metricsButton);
    }
    // Only breaks reach this line, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
