/*
 * Binds one metrics row that shows a currency code, a title and a value. inflate builds the layout
 * and passes it to bind. bind resolves the three TextViews below a LinearLayout root in that
 * order, and either returns them together or throws naming the first ID it could not find.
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

public final class ItemRealtimeSharePageMetricsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled by the first lookup, so if this view is absent it is reported before any other.
   */
  @NonNull
  public final TextView itemShareMetricsCurrencyCode;

  @NonNull
  public final TextView itemShareMetricsTitle;

  @NonNull
  public final TextView itemShareMetricsValue;

  /**
   * Stores the views as given; bind calls this only after each one was found.
   */
  public ItemRealtimeSharePageMetricsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemShareMetricsCurrencyCode, @NonNull TextView itemShareMetricsTitle,
      @NonNull TextView itemShareMetricsValue) {
    this.rootView = rootView;
    this.itemShareMetricsCurrencyCode = itemShareMetricsCurrencyCode;
    this.itemShareMetricsTitle = itemShareMetricsTitle;
    this.itemShareMetricsValue = itemShareMetricsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeSharePageMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealtimeSharePageMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.item_realtime_share_page_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtimeSharePageMetricsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed.
    missingId: {
      id = HomeResources.Id.item_share_metrics_currency_code;
      TextView itemShareMetricsCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (itemShareMetricsCurrencyCode == null) {
        break missingId;
      }

      id = HomeResources.Id.item_share_metrics_title;
      TextView itemShareMetricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShareMetricsTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.item_share_metrics_value;
      TextView itemShareMetricsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemShareMetricsValue == null) {
        break missingId;
      }

      return new ItemRealtimeSharePageMetricsBinding((LinearLayout) rootView,
          itemShareMetricsCurrencyCode, itemShareMetricsTitle, itemShareMetricsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
