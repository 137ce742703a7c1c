/*
 * Binds the product sort item layout, a RelativeLayout holding an icon, a title and a divider
 * view, to typed fields. The inflate overloads build the view from the layout resource and pass
 * its root to bind; the one-argument form uses no parent and never attaches. bind must find every
 * required child before it builds the instance.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.products.R;

public final class LayoutProductSortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final View line;

  private LayoutProductSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sortIcon, @NonNull TextView sortTitle, @NonNull View line) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortTitle = sortTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSortItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first view not found. For example, if iv_sort and tv_sort_title exist but v_line does not,
    // id ends as R.id.v_line.
    missingId: {
      id = R.id.iv_sort;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView sortTitle = rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new LayoutProductSortItemBinding((RelativeLayout) rootView, sortIcon, sortTitle,
          line);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
