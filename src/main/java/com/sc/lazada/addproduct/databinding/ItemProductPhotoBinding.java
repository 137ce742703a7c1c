/*
 * Holds typed references to the delete icon, label, photo and video play button of the
 * item_product_photo layout, plus its LinearLayout root. Both inflate overloads end in bind, and
 * bind can also wrap a root that was inflated elsewhere. bind looks up each id under the root in a
 * fixed order, then either builds the holder or throws a NullPointerException naming the first id
 * it could not find.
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
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemProductPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView label;

  @NonNull
  public final TUrlImageView photo;

  @NonNull
  public final ImageView videoPlayBtn;

  public ItemProductPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView label, @NonNull TUrlImageView photo, @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.label = label;
    this.photo = photo;
    this.videoPlayBtn = videoPlayBtn;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so root is always the
    // layout's own root view and bind can run on it.
    View root = inflater.inflate(AddProductResources.layout.item_product_photo, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AddProductResources.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AddProductResources.id.photo;
      TUrlImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = AddProductResources.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemProductPhotoBinding((LinearLayout) rootView, ivDelete, label, photo,
          videoPlayBtn);
    }
    // id keeps the last id tried. For example, if only label is absent, the message names label
    // rather than iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
