/*
 * Ties the root and twelve child views of the activity_realtime_share layout to final fields: a
 * title bar, an action button, a combined chart, a logo image, several metric containers, a submit
 * image, and tag and time text views. The static inflate methods create the tree and delegate to
 * bind. bind walks the ids in a fixed order and stops at the first one not found, reporting it by
 * resource name in a NullPointerException. On success, every field of the returned holder refers
 * to a view inside the one inflated tree.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.advisor.widget.CustomCombinedChart;
import com.global.seller.center.home.advisor.widget.RealtimeShareActionButton;
import com.global.seller.center.home.HomeResources;

public final class ActivityRealtimeShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by dashboard_detail_title_bar, an id whose name differs from both the field and this
   * layout's name.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from real_time_share_page_action.
   */
  @NonNull
  public final RealtimeShareActionButton actionButton;

  /**
   * Bound from real_time_share_page_chart.
   */
  @NonNull
  public final CustomCombinedChart chart;

  @NonNull
  public final ImageView realtimeSharePageLogo;

  /**
   * Bound from real_time_share_page_metrics_and_chart_layout. It is a RelativeLayout, unlike the
   * LinearLayout metric containers below it.
   */
  @NonNull
  public final RelativeLayout metricsAndChartLayout;

  @NonNull
  public final LinearLayout metricsBottomLayout;

  /**
   * onlyMetricsLayout, onlyMetricsLine1 and onlyMetricsLine2 come from the ids that carry the
   * real_time_share_page_only_metrics prefix.
   */
  @NonNull
  public final LinearLayout onlyMetricsLayout;

  @NonNull
  public final LinearLayout onlyMetricsLine1;

  @NonNull
  public final LinearLayout onlyMetricsLine2;

  /**
   * An ImageView bound from real_time_share_page_submit, not a button widget, so any click
   * handling has to be set on the image.
   */
  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  /**
   * Parameters follow the same order as the fields and as bind's lookups. Four of them are
   * LinearLayouts and two are TextViews, so swapping two of the same type compiles but binds views
   * to the wrong fields.
   */
  public ActivityRealtimeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull RealtimeShareActionButton actionButton, @NonNull CustomCombinedChart chart,
      @NonNull ImageView realtimeSharePageLogo, @NonNull RelativeLayout metricsAndChartLayout,
      @NonNull LinearLayout metricsBottomLayout, @NonNull LinearLayout onlyMetricsLayout,
      @NonNull LinearLayout onlyMetricsLine1, @NonNull LinearLayout onlyMetricsLine2,
      @NonNull ImageView submit, @NonNull TextView tag, @NonNull TextView time) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.actionButton = actionButton;
    this.chart = chart;
    this.realtimeSharePageLogo = realtimeSharePageLogo;
    this.metricsAndChartLayout = metricsAndChartLayout;
    this.metricsBottomLayout = metricsBottomLayout;
    this.onlyMetricsLayout = onlyMetricsLayout;
    this.onlyMetricsLine1 = onlyMetricsLine1;
    this.onlyMetricsLine2 = onlyMetricsLine2;
    this.submit = submit;
    this.tag = tag;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is the inflated root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(HomeResources.Layout2.activity_realtime_share, parent, false);
    // A parent is required whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that failed.
    // With twelve required views, only the first one missing in this order is reported.
    missingId: {
      // First lookup, so a layout missing its title bar fails here before any other view is
      // checked.
      id = HomeResources.Id.dashboard_detail_title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_action;
      RealtimeShareActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_chart;
      CustomCombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_logo;
      ImageView realtimeSharePageLogo = ViewBindings.findChildViewById(rootView, id);
      if (realtimeSharePageLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_metrics_and_chart_layout;
      RelativeLayout metricsAndChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (metricsAndChartLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_metrics_bottom_layout;
      LinearLayout metricsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (metricsBottomLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_only_metrics_layout;
      LinearLayout onlyMetricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyMetricsLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_only_metrics_line1;
      LinearLayout onlyMetricsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (onlyMetricsLine1 == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_only_metrics_line2;
      LinearLayout onlyMetricsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (onlyMetricsLine2 == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_share_page_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is then cast to RelativeLayout,
      // which throws ClassCastException if the layout's root has another type.
      return new ActivityRealtimeShareBinding((RelativeLayout) rootView, titleBar, actionButton,
          chart, realtimeSharePageLogo, metricsAndChartLayout, metricsBottomLayout,
          onlyMetricsLayout, onlyMetricsLine1, onlyMetricsLine2, submit, tag, time);
    }
    // Builds the message from the last id that was tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
