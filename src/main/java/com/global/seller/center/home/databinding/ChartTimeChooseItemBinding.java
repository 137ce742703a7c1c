/*
 * Binds a LinearLayout item that holds one TextView with the chart_time_choose_item id, exposing
 * the root both as rootView and as itemLayout. Both inflate overloads inflate the layout and end
 * in bind, which finds the TextView first and only then casts the root.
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

public final class ChartTimeChooseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chartTimeChooseItem;

  // The root layout itself, also exposed as its own view
  @NonNull
  public final LinearLayout itemLayout;

  public ChartTimeChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chartTimeChooseItem, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.chartTimeChooseItem = chartTimeChooseItem;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTimeChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTimeChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view while still letting the parent shape the
    // layout params; the add below needs a non-null parent.
    View root = inflater.inflate(HomeResources.layout.chart_time_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTimeChooseItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // With a single required child, the only missing-view failure the message below can report is
    // chart_time_choose_item.
    missingId: {
      id = HomeResources.id.chart_time_choose_item;
      TextView chartTimeChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeChooseItem == null) {
        break missingId;
      }

      // Because the cast comes after the lookup, a missing TextView is reported before a wrong
      // root type would be; the sort-choose binding checks in the opposite order.
      LinearLayout itemLayout = (LinearLayout) rootView;
      return new ChartTimeChooseItemBinding(itemLayout, chartTimeChooseItem, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
