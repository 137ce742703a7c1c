/*
 * Binds the views of a chart mark layout: a RelativeLayout root containing a nested RelativeLayout
 * and three TextViews. The inflate overloads inflate the layout and hand the root to bind, which
 * finds chart_mark_bubble, chart_mark_country_code, chart_mark_date and chart_mark_value in that
 * order. A binding is returned only when all four exist; the first absent one is reported by
 * resource name in a NullPointerException. Callers reach each view through the final fields and
 * the root through getRoot.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ChartMarkViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartMarkBubble;

  @NonNull
  public final TextView chartMarkCountryCode;

  @NonNull
  public final TextView chartMarkDate;

  @NonNull
  public final TextView chartMarkValue;

  public ChartMarkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartMarkBubble, @NonNull TextView chartMarkCountryCode,
      @NonNull TextView chartMarkDate, @NonNull TextView chartMarkValue) {
    this.rootView = rootView;
    this.chartMarkBubble = chartMarkBubble;
    this.chartMarkCountryCode = chartMarkCountryCode;
    this.chartMarkDate = chartMarkDate;
    this.chartMarkValue = chartMarkValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container LayoutParams to go into, so
    // they are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.layout.chart_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If chart_mark_date and chart_mark_value are both missing, the break at chart_mark_date fires
    // first, so the message names only chart_mark_date.
    missingId: {
      id = HomeResources.id.chart_mark_bubble;
      RelativeLayout chartMarkBubble = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkBubble == null) {
        break missingId;
      }

      id = HomeResources.id.chart_mark_country_code;
      TextView chartMarkCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkCountryCode == null) {
        break missingId;
      }

      id = HomeResources.id.chart_mark_date;
      TextView chartMarkDate = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkDate == null) {
        break missingId;
      }

      id = HomeResources.id.chart_mark_value;
      TextView chartMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (chartMarkValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; anything else throws
      // ClassCastException here.
      return new ChartMarkViewBinding((RelativeLayout) rootView, chartMarkBubble,
          chartMarkCountryCode, chartMarkDate, chartMarkValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
