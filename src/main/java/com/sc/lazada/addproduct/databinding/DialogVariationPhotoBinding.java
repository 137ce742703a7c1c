/*
 * Binds the variation photo dialog layout, whose LinearLayout root holds four required TextViews.
 * inflate builds the tree and passes it to bind, which finds tv_camera, tv_edit, tv_photo and
 * tv_view in that order. The binding is constructed only when all four exist; the first null
 * lookup ends bind with a NullPointerException naming that ID.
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

public final class DialogVariationPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvView;

  public DialogVariationPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvEdit, @NonNull TextView tvPhoto, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvEdit = tvEdit;
    this.tvPhoto = tvPhoto;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVariationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVariationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_variation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVariationPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Every break below exits straight to the throw; only falling through all four checks reaches
    // the return.
    missingId: {
      id = AddProductResources.IdRes2.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // The root cast assumes a LinearLayout; any other root throws ClassCastException here, even
      // though all children were found.
      return new DialogVariationPhotoBinding((LinearLayout) rootView, tvCamera, tvEdit, tvPhoto,
          tvView);
    }
    // With tv_camera and tv_edit present but tv_photo absent, id holds tv_photo's value here, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
