/*
 * Binds the views of the widget_realtime_chart_view layout to typed final fields. The inflate
 * overloads build the tree and delegate to bind. bind resolves nine children by ID in a fixed
 * order, and reports the first one it cannot find as a NullPointerException carrying its resource
 * name. The root RelativeLayout is exposed both as rootView and as chartView, and getRoot returns
 * it.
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

import com.global.seller.center.home.advisor.widget.CustomCombinedChart;
import com.global.seller.center.home.advisor.widget.RealtimeTimeChooseView;
import com.global.seller.center.home.R;

public final class WidgetRealtimeChartViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from advisor_realtime_time_layout, the same ID name the business chart binding reads
   * as a LinearLayout. Here the view found must be a RealtimeTimeChooseView.
   */
  @NonNull
  public final RealtimeTimeChooseView advisorRealtimeTimeLayout;

  /**
   * The root itself, identical to rootView, rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final TextView chartViewBottomTime1M;

  @NonNull
  public final TextView chartViewBottomTime1w;

  @NonNull
  public final TextView chartViewBottomTime3M;

  @NonNull
  public final LinearLayout chartViewBottomTimeLayout;

  @NonNull
  public final CustomCombinedChart chartViewChart;

  @NonNull
  public final LinearLayout chartViewChartLive;

  @NonNull
  public final TextView chartViewChartShowValue;

  @NonNull
  public final TextView chartViewCountryCode;

  public WidgetRealtimeChartViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeTimeChooseView advisorRealtimeTimeLayout, @NonNull RelativeLayout chartView,
      @NonNull TextView chartViewBottomTime1M, @NonNull TextView chartViewBottomTime1w,
      @NonNull TextView chartViewBottomTime3M, @NonNull LinearLayout chartViewBottomTimeLayout,
      @NonNull CustomCombinedChart chartViewChart, @NonNull LinearLayout chartViewChartLive,
      @NonNull TextView chartViewChartShowValue, @NonNull TextView chartViewCountryCode) {
    this.rootView = rootView;
    this.advisorRealtimeTimeLayout = advisorRealtimeTimeLayout;
    this.chartView = chartView;
    this.chartViewBottomTime1M = chartViewBottomTime1M;
    this.chartViewBottomTime1w = chartViewBottomTime1w;
    this.chartViewBottomTime3M = chartViewBottomTime3M;
    this.chartViewBottomTimeLayout = chartViewBottomTimeLayout;
    this.chartViewChart = chartViewChart;
    this.chartViewChartLive = chartViewChartLive;
    this.chartViewChartShowValue = chartViewChartShowValue;
    this.chartViewCountryCode = chartViewCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRealtimeChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRealtimeChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Adding to it is a
    // separate step, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.widget_realtime_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRealtimeChartViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the lookup that
    // failed. Execution then skips the constructor call and reaches the exception.
    missingId: {
      id = R.id.advisor_realtime_time_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this ID would throw ClassCastException rather than take the
      // missing-ID path.
      RealtimeTimeChooseView advisorRealtimeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorRealtimeTimeLayout == null) {
        break missingId;
      }

      // Cast without a lookup; it assumes the layout root is a RelativeLayout.
      RelativeLayout chartView = (RelativeLayout) rootView;

      // Resource ID names are case-sensitive, so these three lookups depend on the exact "1M",
      // "1w" and "3M" spellings in the layout.
      id = R.id.chart_view_bottom_time_1M;
      TextView chartViewBottomTime1M = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBottomTime1M == null) {
        break missingId;
      }

      id = R.id.chart_view_bottom_time_1w;
      TextView chartViewBottomTime1w = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBottomTime1w == null) {
        break missingId;
      }

      id = R.id.chart_view_bottom_time_3M;
      TextView chartViewBottomTime3M = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBottomTime3M == null) {
        break missingId;
      }

      id = R.id.chart_view_bottom_time_layout;
      LinearLayout chartViewBottomTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.chart_view_chart;
      CustomCombinedChart chartViewChart = ViewBindings.findChildViewById(rootView, id);
      if (chartViewChart == null) {
        break missingId;
      }

      id = R.id.chart_view_chart_live;
      LinearLayout chartViewChartLive = ViewBindings.findChildViewById(rootView, id);
      if (chartViewChartLive == null) {
        break missingId;
      }

      id = R.id.chart_view_chart_show_value;
      TextView chartViewChartShowValue = ViewBindings.findChildViewById(rootView, id);
      if (chartViewChartShowValue == null) {
        break missingId;
      }

      id = R.id.chart_view_country_code;
      TextView chartViewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (chartViewCountryCode == null) {
        break missingId;
      }

      return new WidgetRealtimeChartViewBinding((RelativeLayout) rootView,
          advisorRealtimeTimeLayout, chartView, chartViewBottomTime1M, chartViewBottomTime1w,
          chartViewBottomTime3M, chartViewBottomTimeLayout, chartViewChart, chartViewChartLive,
          chartViewChartShowValue, chartViewCountryCode);
    }
    // Maps the failed ID to its "package:id/name" string, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
