/*
 * Binds the my_tools_grid_view_layout tree. inflate builds it, and bind looks up four children
 * under the LinearLayout root in order: add_more, desc, grid_view and title. Only when all four
 * are found does it construct the binding that holds them. The first id that cannot be found is
 * reported in a NullPointerException, and the later ids are never searched.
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

public final class MyToolsGridViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addMore;

  @NonNull
  public final TextView desc;

  @NonNull
  public final HeightAdaptiveGridView gridView;

  @NonNull
  public final TextView title;

  public MyToolsGridViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addMore,
      @NonNull TextView desc, @NonNull HeightAdaptiveGridView gridView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.desc = desc;
    this.gridView = gridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolsGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolsGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below only on request. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.my_tools_grid_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolsGridViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.add_more;
      TextView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = HomeResources.Id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The result is assigned to a HeightAdaptiveGridView, so a view of another class under
      // grid_view throws ClassCastException at this assignment rather than failing the null check.
      id = HomeResources.Id.grid_view;
      HeightAdaptiveGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // If grid_view is found but title is missing, id now holds title, and that name appears in
      // the message.
      id = HomeResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null. The root must be a
      // LinearLayout, or this cast throws.
      return new MyToolsGridViewLayoutBinding((LinearLayout) rootView, addMore, desc, gridView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
