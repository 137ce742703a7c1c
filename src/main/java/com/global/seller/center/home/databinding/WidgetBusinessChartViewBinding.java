/*
 * Binds the views of the widget_business_chart_view layout to typed final fields, so callers reach
 * them without their own ID lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and constructs the
 * holder, or throws naming the first ID it could not find. The root RelativeLayout is exposed
 * twice, as rootView and as chartView.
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

import com.global.seller.center.home.advisor.widget.AdvisorSingleChooser;
import com.global.seller.center.home.advisor.widget.CustomLineChart;
import com.global.seller.center.home.R;

public final class WidgetBusinessChartViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advisorRealtimeTimeLayout;

  /**
   * The layout's root itself, not a child found by ID, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final LinearLayout chartViewBottomTimeLayout;

  @NonNull
  public final CustomLineChart chartViewChart;

  @NonNull
  public final TextView chartViewChartShowValue;

  @NonNull
  public final TextView chartViewCountryCode;

  @NonNull
  public final TextView chartViewDateRange;

  @NonNull
  public final AdvisorSingleChooser chartViewTimeChooser;

  public WidgetBusinessChartViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advisorRealtimeTimeLayout, @NonNull RelativeLayout chartView,
      @NonNull LinearLayout chartViewBottomTimeLayout, @NonNull CustomLineChart chartViewChart,
      @NonNull TextView chartViewChartShowValue, @NonNull TextView chartViewCountryCode,
      @NonNull TextView chartViewDateRange, @NonNull AdvisorSingleChooser chartViewTimeChooser) {
    this.rootView = rootView;
    this.advisorRealtimeTimeLayout = advisorRealtimeTimeLayout;
    this.chartView = chartView;
    this.chartViewBottomTimeLayout = chartViewBottomTimeLayout;
    this.chartViewChart = chartViewChart;
    this.chartViewChartShowValue = chartViewChartShowValue;
    this.chartViewCountryCode = chartViewCountryCode;
    this.chartViewDateRange = chartViewDateRange;
    this.chartViewTimeChooser = chartViewTimeChooser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBusinessChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBusinessChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs. A given parent still supplies layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.widget_business_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBusinessChartViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup leaves the block, the throw
    // below reports exactly that ID.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception. Reaching the return means all seven ID-based children were found.
    missingId: {
      id = R.id.advisor_realtime_time_layout;
      LinearLayout advisorRealtimeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorRealtimeTimeLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type fails here with a
      // ClassCastException instead of the missing-ID message.
      RelativeLayout chartView = (RelativeLayout) rootView;

      id = R.id.chart_view_bottom_time_layout;
      LinearLayout chartViewBottomTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartViewBottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.chart_view_chart;
      CustomLineChart chartViewChart = ViewBindings.findChildViewById(rootView, id);
      if (chartViewChart == null) {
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

      id = R.id.chart_view_date_range;
      TextView chartViewDateRange = ViewBindings.findChildViewById(rootView, id);
      if (chartViewDateRange == null) {
        break missingId;
      }

      id = R.id.chart_view_time_chooser;
      AdvisorSingleChooser chartViewTimeChooser = ViewBindings.findChildViewById(rootView, id);
      if (chartViewTimeChooser == null) {
        break missingId;
      }

      return new WidgetBusinessChartViewBinding((RelativeLayout) rootView,
          advisorRealtimeTimeLayout, chartView, chartViewBottomTimeLayout, chartViewChart,
          chartViewChartShowValue, chartViewCountryCode, chartViewDateRange, chartViewTimeChooser);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing
    // chart_view_chart yields a message ending in ":id/chart_view_chart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
