/*
 * Binds the top-level category row, with an icon ImageView and a name TextView under a
 * LinearLayout root, to typed fields. Callers inflate through either overload, and both end in
 * bind. bind resolves the icon and then the name; if one is missing it throws, naming it, so
 * callers never receive a null field.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class LayoutParentCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Cate 一级类目名称前的图标
   */
  @NonNull
  public final ImageView parentCategoryImg;

  /**
   * Cate 一级类目名称
   */
  @NonNull
  public final TextView parentCategoryName;

  public LayoutParentCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView parentCategoryImg, @NonNull TextView parentCategoryName) {
    this.rootView = rootView;
    this.parentCategoryImg = parentCategoryImg;
    this.parentCategoryName = parentCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The icon is checked before the name. If both are missing, the error reports
   * parent_category_img. The final cast ties this binding to layouts whose root is a LinearLayout.
   */
  @NonNull
  public static LayoutParentCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.parent_category_img;
      ImageView parentCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (parentCategoryImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.parent_category_name;
      TextView parentCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (parentCategoryName == null) {
        break missingId;
      }

      return new LayoutParentCategoryItemBinding((LinearLayout) rootView, parentCategoryImg,
          parentCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflating without a parent leaves the root unattached, and its layout attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static LayoutParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to derive layout params; the addView below performs the actual attach,
    // and only when requested.
    View root = inflater.inflate(AddProductResources.LayoutRes2.layout_parent_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
