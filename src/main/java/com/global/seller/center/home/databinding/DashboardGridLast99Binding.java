/*
 * Wraps the dashboard_grid_last99 layout: a LinearLayout root and one required ImageView,
 * dash_grid_img. Both inflate overloads feed bind, which finds the image among the root's children
 * before calling the constructor. When the image is absent, bind throws a NullPointerException
 * naming the missing resource, so a constructed instance always has a non-null image field.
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

public final class DashboardGridLast99Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dashGridImg;

  public DashboardGridLast99Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashGridImg) {
    this.rootView = rootView;
    this.dashGridImg = dashGridImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridLast99Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridLast99Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so parent only provides layout params. Attaching, if requested,
    // is done by the addView call that follows.
    View root = inflater.inflate(R.layout.dashboard_grid_last99, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridLast99Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single failed lookup jump straight to the error path, with id
    // still holding dash_grid_img.
    missingId: {
      id = R.id.dash_grid_img;
      ImageView dashGridImg = ViewBindings.findChildViewById(rootView, id);
      if (dashGridImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the image is found; a root of another type
      // then fails with ClassCastException.
      return new DashboardGridLast99Binding((LinearLayout) rootView, dashGridImg);
    }
    // Converts the stored numeric ID into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
