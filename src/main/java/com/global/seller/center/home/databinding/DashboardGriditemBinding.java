/*
 * Inflates or binds the dashboard grid item layout and holds typed references to its root and its
 * two TextViews. inflate builds the view tree from HomeResources.Layout.dashboard_griditem and
 * passes the root to bind. bind finds the number and title views, then wraps them with the root in
 * one immutable holder. If a required child is missing, bind throws a NullPointerException that
 * names that id, so no partly filled binding is ever returned.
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

public final class DashboardGriditemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView gridNum;

  @NonNull
  public final TextView gridTitle;

  public DashboardGriditemBinding(@NonNull RelativeLayout rootView, @NonNull TextView gridNum,
      @NonNull TextView gridTitle) {
    this.rootView = rootView;
    this.gridNum = gridNum;
    this.gridTitle = gridTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent's layout params
    // without attaching the view, and the next step attaches it by hand. Calling this with
    // attachToParent true and a null parent makes addView throw.
    View root = inflater.inflate(HomeResources.Layout.dashboard_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGriditemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. If both views are missing, id still holds dash_grid_num when
    // the block is left, so the message names that id.
    missingId: {
      id = HomeResources.Id.dash_grid_num;
      TextView gridNum = ViewBindings.findChildViewById(rootView, id);
      if (gridNum == null) {
        break missingId;
      }

      id = HomeResources.Id.dash_grid_title;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it runs only after both children
      // have been found.
      return new DashboardGriditemBinding((RelativeLayout) rootView, gridNum, gridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
