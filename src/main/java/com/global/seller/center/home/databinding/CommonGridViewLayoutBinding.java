/*
 * Binds a LinearLayout root holding a HeightAdaptiveGridView from the dynamic framework package
 * and a title TextView. Both inflate overloads inflate the layout and end in bind, which looks up
 * grid_view and then title and builds the binding only when both are present. The first one
 * missing is named in a NullPointerException.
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

import com.global.seller.center.business.dynamic.framework.view.HeightAdaptiveGridView;
import com.global.seller.center.home.HomeResources;

public final class CommonGridViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeightAdaptiveGridView gridView;

  @NonNull
  public final TextView title;

  public CommonGridViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeightAdaptiveGridView gridView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the addView below attaches the view and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.layout.common_grid_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGridViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = HomeResources.id.grid_view;
      // The grid is looked up before the title, so a layout that lacks both reports grid_view.
      HeightAdaptiveGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = HomeResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException here.
      return new CommonGridViewLayoutBinding((LinearLayout) rootView, gridView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
