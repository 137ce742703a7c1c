/*
 * Inflates or wraps the image preview layout and exposes its ConstraintLayout root plus eight
 * child views: three image views, two menu containers, two text views and a PhotoViewPager. Both
 * inflate overloads end in bind, which resolves each child id in a fixed order and throws on the
 * first one it cannot find. Every field is therefore non-null once an instance exists. The
 * constructor stores whatever views it is handed without checking them, so bind is the only path
 * here that verifies the ids belong to this layout.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.view.PhotoViewPager;

/**
 * 图片预览界面
 */
public final class ImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout llBottomMenu;

  @NonNull
  public final FrameLayout llTopMenu;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final PhotoViewPager vpImages;

  public ImagePreviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout llBottomMenu, @NonNull FrameLayout llTopMenu,
      @NonNull TextView tvEdit, @NonNull TextView tvMain, @NonNull PhotoViewPager vpImages) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.llBottomMenu = llBottomMenu;
    this.llTopMenu = llTopMenu;
    this.tvEdit = tvEdit;
    this.tvMain = tvMain;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attaching is left to the addView call below. That call needs a non-null parent whenever
    // attachToParent is true, and the single-argument overload avoids this by passing null with
    // false.
    View root = inflater.inflate(AddProductResources.LayoutRes2.image_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. For example, if iv_back and iv_delete resolve but iv_select does not, id is
    // iv_select and the remaining five ids are never looked up. Reordering these steps therefore
    // changes which missing view the message reports first.
    missingId: {
      id = AddProductResources.IdRes2.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.ll_bottom_menu;
      RelativeLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.ll_top_menu;
      FrameLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vp_images;
      PhotoViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-id exception.
      return new ImagePreviewLayoutBinding((ConstraintLayout) rootView, ivBack, ivDelete, ivSelect,
          llBottomMenu, llTopMenu, tvEdit, tvMain, vpImages);
    }
    // getResourceName turns the integer id into its resource name, so the exception message
    // identifies the view by name instead of by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
