/*
 * Holds typed references to the views of the add_product_activity_advisor_performance layout: a
 * LinearLayout root with two RecyclerViews, a pull-to-refresh view, a StateView and a toolbar.
 * inflate builds the tree and calls bind, which looks up the five children in a fixed order and
 * builds the binding only when all are found. Otherwise it throws an exception naming the first
 * missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.widget.FixedPullToRefreshView;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.sc.lazada.addproduct.AddProductResources;

public final class AddProductActivityAdvisorPerformanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedPullToRefreshView refreshView;

  @NonNull
  public final StateView stateView;

  /**
   * Bound to summary_recycler_view. Both RecyclerView fields share a type, so swapping these two
   * ids would bind the lists the other way round without any exception.
   */
  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final OblarenToolbar toolbar;

  /**
   * Parameter order matches bind's lookup order.
   */
  public AddProductActivityAdvisorPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FixedPullToRefreshView refreshView,
      @NonNull StateView stateView, @NonNull RecyclerView summaryRecyclerView,
      @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.stateView = stateView;
    this.summaryRecyclerView = summaryRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductActivityAdvisorPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductActivityAdvisorPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AddProductResources.layout.add_product_activity_advisor_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductActivityAdvisorPerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves id at the failing lookup. For example, if summary_recycler_view is missing,
    // the first three lookups succeeded, toolbar is never looked up, and the message names
    // summary_recycler_view.
    missingId: {
      id = AddProductResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AddProductResources.id.refresh_view;
      FixedPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = AddProductResources.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = AddProductResources.id.summary_recycler_view;
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = AddProductResources.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException.
      return new AddProductActivityAdvisorPerformanceBinding((LinearLayout) rootView, recyclerView,
          refreshView, stateView, summaryRecyclerView, toolbar);
    }
    // The message carries the failing id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
