/*
 * Binds the share dialog layout, a LinearLayout with a title and a close button, whose root is
 * also exposed a second time as container. inflate creates the tree and can add it to a parent,
 * then bind resolves the two children and throws, naming the first ID it cannot find.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductsShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * This is the same object as rootView, so views added to container become direct children of the
   * dialog's root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleTv;

  public ProductsShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the binding's root is always the dialog layout
    // itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.global.seller.center.products.ProductResources.LayoutId.products_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.global.seller.center.products.ProductResources.IdRes2.close_btn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root layout itself doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // Reached only after close_btn is found; the container cast above cannot report a missing
      // ID, and can only throw ClassCastException for a root that is not a LinearLayout.
      id = com.global.seller.center.products.ProductResources.IdRes2.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ProductsShareDialogBinding((LinearLayout) rootView, closeButton, container,
          titleTv);
    }
    // At this point id holds close_btn or title_tv, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
