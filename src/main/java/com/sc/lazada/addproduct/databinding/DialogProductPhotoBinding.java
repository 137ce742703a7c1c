/*
 * Binds the product-photo dialog layout, a LinearLayout root with six text views for camera,
 * delete, edit, main, photo and view. The inflate overloads load the layout and hand its root to
 * bind, which looks up the six children in that order and either builds the binding or throws
 * NullPointerException naming the first id not found. The tv_camera and tv_photo ids are also used
 * by the product-image dialog binding, but each binding searches only under its own root, so the
 * two do not interfere.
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

public final class DialogProductPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvView;

  /**
   * Keeps the references as passed; bind is the path that guarantees none is null.
   */
  public DialogProductPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvMain,
      @NonNull TextView tvPhoto, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMain = tvMain;
    this.tvPhoto = tvPhoto;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root; the view is added to
    // parent in the next step only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding its id. For example, a layout
    // lacking only tv_main breaks after tv_camera, tv_delete and tv_edit were found, and the error
    // names tv_main.
    missingId: {
      id = AddProductResources.IdRes2.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = AddProductResources.IdRes2.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new DialogProductPhotoBinding((LinearLayout) rootView, tvCamera, tvDelete, tvEdit,
          tvMain, tvPhoto, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
