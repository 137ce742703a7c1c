/*
 * Binds the variation card layout, whose LinearLayout root carries a content container, a
 * PhotoGridView, a package-detail icon and two text views for content and variation type. Both
 * inflate overloads end in bind, which resolves the five children one by one and constructs the
 * binding only after every lookup succeeds. On the first failure the labeled block is exited with
 * id still set to the child just sought, and that id is turned into a resource name for the
 * exception.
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
import com.sc.lazada.addproduct.view.PhotoGridView;

public final class ItemVariationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PhotoGridView gridView;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView variationType;

  public ItemVariationBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull PhotoGridView gridView,
      @NonNull ImageView packageIcon, @NonNull TextView content,
      @NonNull TextView variationType) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.gridView = gridView;
    this.packageIcon = packageIcon;
    this.content = content;
    this.variationType = variationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false even when attachToParent is true: with true, inflate would return the parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Example: if container_content and grid_view resolve but iv_package_detail does not, id
    // equals iv_package_detail when the break runs. tv_content and tv_variation_type are never
    // searched, and the thrown message names iv_package_detail.
    missingId: {
      id = AddProductResources.IdRes2.container_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.grid_view;
      PhotoGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_package_detail;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      // tv_content is also the id that ItemVariationSelectedButtonBinding looks up; each binding
      // searches only below its own root, so the two layouts do not clash.
      id = AddProductResources.IdRes2.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_variation_type;
      TextView variationType = ViewBindings.findChildViewById(rootView, id);
      if (variationType == null) {
        break missingId;
      }

      return new ItemVariationBinding((LinearLayout) rootView, contentLayout, gridView, packageIcon,
          content, variationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
