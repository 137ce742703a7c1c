/*
 * Binds the after-copy listing tip dialog, whose LinearLayout root holds only a close ImageView.
 * The inflate overloads inflate the layout and pass the root to bind, which resolves the button or
 * throws.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 复制模式上架商品弹窗
 */
public final class LayoutListingTipDialogAfterCopyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  public LayoutListingTipDialogAfterCopyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With just one required view, a direct null check replaces the labeled block. If
   * pl_tip_after_clone_close is absent, the exception names that id. Otherwise the root is cast to
   * LinearLayout, which throws if it is any other type.
   */
  @NonNull
  public static LayoutListingTipDialogAfterCopyBinding bind(@NonNull View rootView) {
    int id = AddProductResources.IdRes2.pl_tip_after_clone_close;
    ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutListingTipDialogAfterCopyBinding((LinearLayout) rootView, closeButton);
  }

  @NonNull
  public static LayoutListingTipDialogAfterCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingTipDialogAfterCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(AddProductResources.LayoutRes2.layout_listing_tip_dialog_after_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
