/*
 * Wraps the performance card layout: a LinearLayout root holding a title, a time-choose button, a
 * custom chart view and a category RecyclerView. inflate creates the view tree and passes it to
 * bind, which finds each child by ID in that field order. If a child is missing, bind throws with
 * its resource name, so callers can rely on every field being non-null and can reach the chart and
 * list directly through the binding.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.business.ads.view.widget.AdsPerformanceChartView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsPerformanceCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryView;

  @NonNull
  public final AdsPerformanceChartView chartView;

  @NonNull
  public final MaterialButton timeChooseButton;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views as they are; only bind checks that each one exists.
   */
  public AdsPerformanceCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryView, @NonNull AdsPerformanceChartView chartView,
      @NonNull MaterialButton timeChooseButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.chartView = chartView;
    this.timeChooseButton = timeChooseButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPerformanceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPerformanceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the card root; the parent, if given, supplies
    // layout params, and addView attaches the card when requested.
    View root = inflater.inflate(R.layout.ads_performance_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPerformanceCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.performance_card_category_view;
      RecyclerView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.performance_card_chart_view;
      // The chart is held as AdsPerformanceChartView, so the view carrying this ID must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AdsPerformanceChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.performance_card_time_choose_view;
      MaterialButton timeChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (timeChooseButton == null) {
        break missingId;
      }

      id = R.id.performance_card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AdsPerformanceCardViewBinding((LinearLayout) rootView, categoryView, chartView,
          timeChooseButton, titleText);
    }
    // Only reached after a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
