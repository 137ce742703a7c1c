/*
 * Binds a dashboard group-title row: a RelativeLayout root holding one TextView with id
 * dashboard_item_group_title. Both inflate methods delegate to bind, which throws a
 * NullPointerException naming that id if the TextView is missing.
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

public final class LayoutDashboardItemTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dashboardItemGroupTitle;

  public LayoutDashboardItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashboardItemGroupTitle) {
    this.rootView = rootView;
    this.dashboardItemGroupTitle = dashboardItemGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams unless attachToParent is set.
    View root = inflater.inflate(HomeResources.Layout2.layout_dashboard_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup, id can only hold dashboard_item_group_title when the break is taken.
    missingId: {
      id = HomeResources.Id.dashboard_item_group_title;
      TextView dashboardItemGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemGroupTitle == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a layout missing the title reports the missing id
      // rather than a ClassCastException.
      return new LayoutDashboardItemTitleBinding((RelativeLayout) rootView,
          dashboardItemGroupTitle);
    }
    // getResourceName converts the int id to its package:type/name form, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
