/*
 * Binds the product search popup item layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by ID and
 * either returns an instance holding the views or throws, naming the missing ID.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.products.R;

public final class LayoutProductSearchPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private LayoutProductSearchPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSearchPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that match it.
    // Attaching is done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_product_search_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root view itself, so it needs no lookup and can never be
      // missing; a root that is not a LinearLayout fails this cast instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutProductSearchPopupItemBinding((LinearLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
