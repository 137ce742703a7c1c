/*
 * Wraps the dashboard_griditem_99 layout: a RelativeLayout root holding two required TextViews,
 * dash_grid_num and dash_grid_title. The inflate overloads create the root and hand it to bind,
 * which looks up both text views in that order. The binding is built only if both lookups succeed;
 * otherwise bind throws a NullPointerException naming the first ID not found. The finished object
 * just holds the three final view references.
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

import com.global.seller.center.home.R;

public final class DashboardGriditem99Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dashGridNum;

  @NonNull
  public final TextView dashGridTitle;

  public DashboardGriditem99Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashGridNum, @NonNull TextView dashGridTitle) {
    this.rootView = rootView;
    this.dashGridNum = dashGridNum;
    this.dashGridTitle = dashGridTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGriditem99Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGriditem99Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false means the inflater does not attach the view; the attachToParent flag is
    // handled explicitly below instead.
    View root = inflater.inflate(R.layout.dashboard_griditem_99, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGriditem99Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at whichever of the two IDs was not
    // found.
    missingId: {
      // The number view is checked first. If both views are absent, the error names dash_grid_num,
      // not dash_grid_title.
      id = R.id.dash_grid_num;
      TextView dashGridNum = ViewBindings.findChildViewById(rootView, id);
      if (dashGridNum == null) {
        break missingId;
      }

      id = R.id.dash_grid_title;
      TextView dashGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashGridTitle == null) {
        break missingId;
      }

      // Reached only with both text views non-null. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DashboardGriditem99Binding((RelativeLayout) rootView, dashGridNum, dashGridTitle);
    }
    // Resolves the failing ID to its resource name for the message; the exception type signals the
    // missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
