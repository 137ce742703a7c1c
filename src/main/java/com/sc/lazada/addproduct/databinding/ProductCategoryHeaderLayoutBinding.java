/*
 * Binds product_category_header_layout, a LinearLayout holding a category list text and two
 * included category item layouts, recent and recommend. bind looks up the text and both include
 * roots under the header root and wraps each include in its own ProductCategoryItemLayoutBinding.
 * One call therefore yields a two-level binding. Failures can come from either level: a missing
 * header child throws here, while a missing child inside an include throws from
 * ProductCategoryItemLayoutBinding.bind with that child's ID.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ProductCategoryHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryList;

  /**
   * A nested binding whose root is the view found under vw_recent. Its own fields come only from
   * lookups inside that view.
   */
  @NonNull
  public final ProductCategoryItemLayoutBinding recent;

  @NonNull
  public final ProductCategoryItemLayoutBinding recommend;

  public ProductCategoryHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryList, @NonNull ProductCategoryItemLayoutBinding recent,
      @NonNull ProductCategoryItemLayoutBinding recommend) {
    this.rootView = rootView;
    this.tvCategoryList = tvCategoryList;
    this.recent = recent;
    this.recommend = recommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCategoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only; adding the root to parent happens below
    // and then requires a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes.product_category_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCategoryHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.vw_category_list;
      TextView tvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_recent;
      View recent = ViewBindings.findChildViewById(rootView, id);
      if (recent == null) {
        break missingId;
      }
      // This runs before the vw_recommend lookup, so a broken recent include throws from here even
      // if vw_recommend is also missing. The nested bind also needs the include root to be a
      // CategoryLayout.
      ProductCategoryItemLayoutBinding binding_recent = ProductCategoryItemLayoutBinding.bind(recent);

      id = AddProductResources.IdRes.vw_recommend;
      View recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }
      // The recommend include is bound the same way and has the same CategoryLayout and child
      // requirements as recent.
      ProductCategoryItemLayoutBinding binding_recommend = ProductCategoryItemLayoutBinding.bind(recommend);

      return new ProductCategoryHeaderLayoutBinding((LinearLayout) rootView, tvCategoryList,
          binding_recent, binding_recommend);
    }
    // id can only be one of the three header IDs here. Errors from the nested binds never reach
    // this line, because they throw inside the nested call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
