/*
 * Connects the activity_store_performance layout, whose root is a ScrollView, to a holder with
 * seven metric TextViews and a title bar. inflate creates the tree and passes the root to bind.
 * bind looks up each required view by id, fails with a NullPointerException naming the first one
 * it cannot find, and otherwise returns the holder with every field set. Callers fill the metric
 * text views through the fields and show getRoot.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;

public final class ActivityStorePerformanceBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout's top element must be one or binding
   * ends in ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each of the seven metric fields is bound from an id made of a performance_ prefix and the
   * field name in snake case, for example cancellationRate from performance_cancellation_rate.
   */
  @NonNull
  public final TextView cancellationRate;

  @NonNull
  public final TextView positiveSellerRating;

  @NonNull
  public final TextView productRating;

  @NonNull
  public final TextView responseRating;

  @NonNull
  public final TextView responseTimeRating;

  @NonNull
  public final TextView returnRating;

  @NonNull
  public final TextView shipOnTime;

  /**
   * Uses the title_bar id, the same id name that both profile layouts use for their title bars.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes seven TextViews in a row followed by the title bar. Their positions must follow the
   * field order, because two metrics passed in swapped positions would still compile.
   */
  public ActivityStorePerformanceBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancellationRate, @NonNull TextView positiveSellerRating,
      @NonNull TextView productRating, @NonNull TextView responseRating,
      @NonNull TextView responseTimeRating, @NonNull TextView returnRating,
      @NonNull TextView shipOnTime, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cancellationRate = cancellationRate;
    this.positiveSellerRating = positiveSellerRating;
    this.productRating = productRating;
    this.responseRating = responseRating;
    this.responseTimeRating = responseTimeRating;
    this.returnRating = returnRating;
    this.shipOnTime = shipOnTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView root itself; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(HomeResources.Layout2.activity_store_performance, parent, false);
    // Needs a non-null parent, because the root is handed to addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePerformanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Failed lookups break out with id set to the view being searched. Metrics are checked in
    // field order, then the title bar, and only the first missing id is reported.
    missingId: {
      id = HomeResources.Id.performance_cancellation_rate;
      TextView cancellationRate = ViewBindings.findChildViewById(rootView, id);
      if (cancellationRate == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_positive_seller_rating;
      TextView positiveSellerRating = ViewBindings.findChildViewById(rootView, id);
      if (positiveSellerRating == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_product_rating;
      TextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_response_rating;
      TextView responseRating = ViewBindings.findChildViewById(rootView, id);
      if (responseRating == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_response_time_rating;
      TextView responseTimeRating = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeRating == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_return_rating;
      TextView returnRating = ViewBindings.findChildViewById(rootView, id);
      if (returnRating == null) {
        break missingId;
      }

      id = HomeResources.Id.performance_ship_on_time;
      TextView shipOnTime = ViewBindings.findChildViewById(rootView, id);
      if (shipOnTime == null) {
        break missingId;
      }

      // Checked last, so a layout missing a metric view reports that view instead of the title
      // bar.
      id = HomeResources.Id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view; the ScrollView cast comes after them.
      return new ActivityStorePerformanceBinding((ScrollView) rootView, cancellationRate,
          positiveSellerRating, productRating, responseRating, responseTimeRating, returnRating,
          shipOnTime, titleBar);
    }
    // The message holds the resource name of the id whose lookup returned null, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
