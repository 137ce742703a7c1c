/*
 * Binds a chart marker layout: a RelativeLayout root holding a bubble layout, country code, date,
 * metric and value texts, a value layout, a latest-point layout and three circle image views. The
 * inflate overloads inflate the layout into an optional parent and pass its root to bind, which
 * resolves all ten children in declaration order before building the binding. A child absent from
 * the inflated tree stops the lookup and raises a NullPointerException carrying that child's
 * resource name, so a layout edit that drops an id fails here rather than later.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public final class RealtimeChartMarkViewBinding implements ViewBinding {
  /**
   * Kept separate from the children so that getRoot can return the layout's own root; it is set
   * only through bind's cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartMarkBubble;

  @NonNull
  public final TextView chartMarkCountryCode;

  @NonNull
  public final TextView chartMarkDate;

  @NonNull
  public final RelativeLayout chartMarkLatestPoint;

  @NonNull
  public final TextView chartMarkMetric;

  @NonNull
  public final TextView chartMarkValue;

  @NonNull
  public final LinearLayout chartMarkValueLayout;

  /**
   * The three circle views are separate fields matched to point_circle1 through point_circle3, and
   * bind requires all three.
   */
  @NonNull
  public final CircleImageView pointCircle1;

  @NonNull
  public final CircleImageView pointCircle2;

  @NonNull
  public final CircleImageView pointCircle3;

  public RealtimeChartMarkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartMarkBubble, @NonNull TextView chartMarkCountryCode,
      @NonNull TextView chartMarkDate, @NonNull RelativeLayout chartMarkLatestPoint,
      @NonNull TextView chartMarkMetric, @NonNull TextView chartMarkValue,
      @NonNull LinearLayout chartMarkValueLayout, @NonNull CircleImageView pointCircle1,
      @NonNull CircleImageView pointCircle2, @NonNull CircleImageView pointCircle3) {
    this.rootView = rootView;
    this.chartMarkBubble = chartMarkBubble;
    this.chartMarkCountryCode = chartMarkCountryCode;
    this.chartMarkDate = chartMarkDate;
    this.chartMarkLatestPoint = chartMarkLatestPoint;
    this.chartMarkMetric = chartMarkMetric;
    this.chartMarkValue = chartMarkValue;
    this.chartMarkValueLayout = chartMarkValueLayout;
    this.pointCircle1 = pointCircle1;
    this.pointCircle2 = pointCircle2;
    this.pointCircle3 = pointCircle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeChartMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeChartMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, because an attaching inflate returns the
    // parent and bind needs the marker's RelativeLayout root; addView below does the attaching
    // instead. Example: with attachToParent true and a FrameLayout parent, this inflates the
    // layout, adds the root to the FrameLayout, then binds the root.
    View root = inflater.inflate(HomeResources.Layout2.realtime_chart_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeChartMarkViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing. If both the
      // bubble and the date are absent, the bubble's name is reported.
      id = HomeResources.Id.chart_mark_bubble;
      RelativeLayout chartMarkBubble = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkBubble == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_country_code;
      TextView chartMarkCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkCountryCode == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_date;
      TextView chartMarkDate = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkDate == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_latest_point;
      RelativeLayout chartMarkLatestPoint = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkLatestPoint == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_metric;
      TextView chartMarkMetric = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkMetric == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_value;
      TextView chartMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkValue == null) {
        break missingId;
      }

      id = HomeResources.Id.chart_mark_value_layout;
      LinearLayout chartMarkValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkValueLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.point_circle1;
      CircleImageView pointCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (pointCircle1 == null) {
        break missingId;
      }

      id = HomeResources.Id.point_circle2;
      CircleImageView pointCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (pointCircle2 == null) {
        break missingId;
      }

      id = HomeResources.Id.point_circle3;
      CircleImageView pointCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (pointCircle3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RealtimeChartMarkViewBinding((RelativeLayout) rootView, chartMarkBubble,
          chartMarkCountryCode, chartMarkDate, chartMarkLatestPoint, chartMarkMetric,
          chartMarkValue, chartMarkValueLayout, pointCircle1, pointCircle2, pointCircle3);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
