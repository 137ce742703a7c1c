/*
 * Binds a point layout: a RelativeLayout root whose center, inner and outer children are plain
 * Views. The inflate overloads inflate the layout and pass its root to bind, which resolves the
 * three children in order and throws, naming the first one missing.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class RealtimePointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods and must cast the view
   * themselves if they need any.
   */
  @NonNull
  public final View pointCenter;

  @NonNull
  public final View pointInner;

  @NonNull
  public final View pointOuter;

  public RealtimePointBinding(@NonNull RelativeLayout rootView, @NonNull View pointCenter,
      @NonNull View pointInner, @NonNull View pointOuter) {
    this.rootView = rootView;
    this.pointCenter = pointCenter;
    this.pointInner = pointInner;
    this.pointOuter = pointOuter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because it would then return the parent. addView attaches the
    // point root afterwards when asked, and then needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.realtime_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimePointBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = HomeResources.Id.realtime_point_center;
      View pointCenter = ViewBindings.findChildViewById(rootView, id);
      if (pointCenter == null) {
        break missingId;
      }

      id = HomeResources.Id.realtime_point_inner;
      View pointInner = ViewBindings.findChildViewById(rootView, id);
      if (pointInner == null) {
        break missingId;
      }

      // The outer field is bound to realtime_point_out, whose name differs from the field's.
      id = HomeResources.Id.realtime_point_out;
      View pointOuter = ViewBindings.findChildViewById(rootView, id);
      if (pointOuter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RealtimePointBinding((RelativeLayout) rootView, pointCenter, pointInner,
          pointOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
