/*
 * Binds product_category_item_layout, whose root is a CategoryLayout holding a title and two
 * further texts, into final fields. It is used both on its own through inflate and as a nested
 * binding, since ProductCategoryHeaderLayoutBinding calls bind on each included item root. bind
 * resolves tv_first, tv_second and tv_title in that order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.view.CategoryLayout;

public final class ProductCategoryItemLayoutBinding implements ViewBinding {
  /**
   * The root is typed as CategoryLayout rather than a framework layout, so getRoot returns that
   * class and bind casts to it.
   */
  @NonNull
  public final CategoryLayout rootView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  public ProductCategoryItemLayoutBinding(@NonNull CategoryLayout rootView,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CategoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment follows below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(AddProductResources.LayoutRes.product_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The search is limited to views under rootView. When bind runs for both the recent and
      // recommend includes, each resolves its own tv_first, so two instances under one header
      // never share views.
      id = AddProductResources.IdRes.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CategoryLayout. A plain view with matching children still fails here
      // with ClassCastException.
      return new ProductCategoryItemLayoutBinding((CategoryLayout) rootView, tvFirst, tvSecond,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
