/*
 * Binds the package-info dialog layout to typed fields: a LinearLayout root whose only required
 * child is a LinearLayout found by the layout_item id. inflate loads the layout and passes it to
 * bind, which throws NullPointerException naming layout_item if that child is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class DialogProductPackageInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  public DialogProductPackageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching is done afterwards
    // and needs parent to be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPackageInfoBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and the throw are inline, not in a labeled block.
    int id = AddProductResources.IdRes2.layout_item;
    LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
    if (layoutItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails this cast only after layout_item has been found.
    return new DialogProductPackageInfoBinding((LinearLayout) rootView, layoutItem);
  }
}
