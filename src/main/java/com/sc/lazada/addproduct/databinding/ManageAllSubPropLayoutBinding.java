/*
 * Binds the sub-property management row. Under a LinearLayout root it holds an ImageView, a
 * RelativeLayout container and two TextViews. Callers reach bind through either inflate overload,
 * or call it directly on an inflated view. bind looks up four ids in sequence and either returns a
 * binding with every field set or throws, naming the first missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ManageAllSubPropLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RelativeLayout layoutPackage;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * 提示信息
   */
  @NonNull
  public final TextView tvInfo;

  /**
   * Argument order matches the fields: ivDetail, layoutPackage, tvCategoryTitle, tvInfo. The two
   * TextViews share a type, so swapping them would compile but would bind the info text as the
   * title.
   */
  public ManageAllSubPropLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull RelativeLayout layoutPackage,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.layoutPackage = layoutPackage;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order iv_detail, layout_package, tv_category_title, tv_info. If only
   * tv_info is absent, the first three succeed and the exception names tv_info.
   */
  @NonNull
  public static ManageAllSubPropLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      // The result is cast to RelativeLayout. A view with this id but of another type throws
      // ClassCastException rather than the missing-view exception.
      id = AddProductResources.IdRes2.layout_package;
      RelativeLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The root cast then requires a
      // LinearLayout.
      return new ManageAllSubPropLayoutBinding((LinearLayout) rootView, ivDetail, layoutPackage,
          tvCategoryTitle, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManageAllSubPropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAllSubPropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached. It is added to the
    // parent only when attachToParent is true, and it is always bound.
    View root = inflater.inflate(AddProductResources.LayoutRes2.manage_all_sub_prop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
