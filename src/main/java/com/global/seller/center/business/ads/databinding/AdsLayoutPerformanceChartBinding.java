/*
 * Holds a typed reference to the LineChart inside the ads performance chart layout, whose root is
 * a FrameLayout. inflate creates the layout detached and hands it to bind, which finds the chart
 * by id or throws with the id's resource name.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.sc.lazada.R;

public final class AdsLayoutPerformanceChartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LineChart chart;

  public AdsLayoutPerformanceChartBinding(@NonNull FrameLayout rootView,
      @NonNull LineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutPerformanceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutPerformanceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root; a true attachToParent adds it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.ads_layout_performance_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutPerformanceChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view_chart;
      // The view with this id must be a LineChart, otherwise the assignment throws
      // ClassCastException; an absent view gives null and leads to the NullPointerException below.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new AdsLayoutPerformanceChartBinding((FrameLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
