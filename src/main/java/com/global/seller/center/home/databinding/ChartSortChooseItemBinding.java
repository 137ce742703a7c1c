/*
 * Binds an item layout whose LinearLayout root is exposed twice, as rootView and as itemLayout,
 * alongside one TextView with the chart_time_choose_item id. Both inflate overloads end in bind,
 * which casts the root first and only then looks up the single child.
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

public final class ChartSortChooseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  // The root layout itself, also exposed as its own view
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView chartTimeChooseItem;

  public ChartSortChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView chartTimeChooseItem) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.chartTimeChooseItem = chartTimeChooseItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSortChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartSortChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false is passed; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(HomeResources.layout.chart_sort_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSortChooseItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the TextView is present, ahead of any missing-view check.
    LinearLayout itemLayout = (LinearLayout) rootView;
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = HomeResources.id.chart_time_choose_item;
      TextView chartTimeChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeChooseItem == null) {
        break missingId;
      }

      // The same object fills both rootView and itemLayout, so getRoot() == itemLayout holds for
      // every binding made here.
      return new ChartSortChooseItemBinding(itemLayout, itemLayout, chartTimeChooseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
