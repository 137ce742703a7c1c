/*
 * Holds references into the variant photo tile: a RelativeLayout root, a RoundImageView for the
 * picture and an ImageView for deleting it. Both inflate overloads end in bind. bind looks up the
 * two children in a fixed order and returns a binding only when each exists; otherwise it raises
 * an exception that names the missing resource.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.AddProductResources;

public final class ItemVariantPhotoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RoundImageView photo;

  @NonNull
  public final ImageView del;

  public ItemVariantPhotoViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundImageView photo, @NonNull ImageView del) {
    this.rootLayout = rootLayout;
    this.photo = photo;
    this.del = del;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariantPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The no-parent overload passes null here, so the root gets no layout params from a parent
    // until it is added somewhere.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variant_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantPhotoViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.variant_photo_item;
      // The lookup is generic, so the found view is cast to the declared RoundImageView; a plain
      // ImageView with this id would fail with ClassCastException.
      RoundImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_photo_item_del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      return new ItemVariantPhotoViewBinding((RelativeLayout) rootView, photo, del);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
