/*
 * Wraps the dashboard_grid_last layout, exposing its LinearLayout root and the single ImageView
 * dash_grid_img. Callers inflate the layout or pass an existing view. Either way, bind must locate
 * the image among the root's children before the constructor runs, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.R;

public final class DashboardGridLastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dashGridImg;

  public DashboardGridLastBinding(@NonNull LinearLayout rootView, @NonNull ImageView dashGridImg) {
    this.rootView = rootView;
    this.dashGridImg = dashGridImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent out of the view tree at this point; parent's only role
    // here is to supply layout params to the new root.
    View root = inflater.inflate(R.layout.dashboard_grid_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image lookup is the only check. A null result breaks out of the labeled block to the
   * throw, and success returns a new binding at once.
   */
  @NonNull
  public static DashboardGridLastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dash_grid_img;
      ImageView dashGridImg = ViewBindings.findChildViewById(rootView, id);
      if (dashGridImg == null) {
        break missingId;
      }

      return new DashboardGridLastBinding((LinearLayout) rootView, dashGridImg);
    }
    // getResourceName gives the full name of dash_grid_img for the error message; the lookup
    // failure itself is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
