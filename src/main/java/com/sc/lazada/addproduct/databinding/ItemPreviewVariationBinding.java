/*
 * Keeps typed references to the two RoundImageView children, image and imageChoose, of the
 * item_preview_variation layout, whose root is a RelativeLayout. inflate builds the tree and hands
 * it to bind. bind finds both children or throws a NullPointerException naming the missing one.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.AddProductResources;

public final class ItemPreviewVariationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundImageView imageChoose;

  public ItemPreviewVariationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView image, @NonNull RoundImageView imageChoose) {
    this.rootView = rootView;
    this.image = image;
    this.imageChoose = imageChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params, while attaching stays with the
    // explicit addView below.
    View root = inflater.inflate(AddProductResources.layout.item_preview_variation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVariationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name the resource.
    int id;
    // preview_variation_img is checked before preview_variation_img_choose, so with both absent
    // the error names preview_variation_img.
    missingId: {
      id = AddProductResources.id.preview_variation_img;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddProductResources.id.preview_variation_img_choose;
      RoundImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ItemPreviewVariationBinding((RelativeLayout) rootView, image, imageChoose);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
