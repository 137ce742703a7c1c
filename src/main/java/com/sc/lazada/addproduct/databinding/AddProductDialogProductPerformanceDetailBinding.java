/*
 * Exposes the views of the add_product_dialog_product_performance_detail layout through final
 * fields: an image button, a material button, a frame layout and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and forwards it to bind, which can also be called on
 * an already inflated tree and returns a binding only when all four children are present.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.R;

public final class AddProductDialogProductPerformanceDetailBinding implements ViewBinding {
  /**
   * Same instance that getRoot returns; it is the inflated root itself, cast by bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final MaterialButton improveBtn;

  @NonNull
  public final FrameLayout improveLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public AddProductDialogProductPerformanceDetailBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton closeBtn, @NonNull MaterialButton improveBtn,
      @NonNull FrameLayout improveLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.improveBtn = improveBtn;
    this.improveLayout = improveLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductDialogProductPerformanceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductDialogProductPerformanceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by the branch below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_product_dialog_product_performance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductDialogProductPerformanceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run close_btn, improve_btn, improve_layout, recycler_view in that order, and the
    // first one that comes back null is the one reported.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.improve_btn;
      MaterialButton improveBtn = ViewBindings.findChildViewById(rootView, id);
      if (improveBtn == null) {
        break missingId;
      }

      id = R.id.improve_layout;
      FrameLayout improveLayout = ViewBindings.findChildViewById(rootView, id);
      if (improveLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AddProductDialogProductPerformanceDetailBinding((LinearLayout) rootView, closeBtn,
          improveBtn, improveLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
