/*
 * Gives typed access to the four required child views of the item_pl_photo_item layout and its
 * RelativeLayout root. The binding is built either by inflating that layout or by wrapping a view
 * that already exists. Both inflate overloads end in bind, which looks the children up in a fixed
 * order. It then either returns an instance whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.R;

public final class ItemPlPhotoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView photoItemCover;

  @NonNull
  public final RoundImageView photoItemImg;

  @NonNull
  public final RoundImageView photoItemImgLoading;

  @NonNull
  public final ImageView photoItemRemove;

  public ItemPlPhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView photoItemCover,
      @NonNull RoundImageView photoItemImg, @NonNull RoundImageView photoItemImgLoading,
      @NonNull ImageView photoItemRemove) {
    this.rootView = rootView;
    this.photoItemCover = photoItemCover;
    this.photoItemImg = photoItemImg;
    this.photoItemImgLoading = photoItemImgLoading;
    this.photoItemRemove = photoItemRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout parameters. When
   * attachToParent is true the view is added afterwards, so parent must then be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemPlPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pl_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor. The code after the block
    // therefore runs only on failure, with id still holding the missing view's id.
    missingId: {
      id = R.id.photo_item_cover;
      TextView photoItemCover = ViewBindings.findChildViewById(rootView, id);
      // For example, if the cover view exists but photo_item_img does not, the break happens with
      // id equal to R.id.photo_item_img, and the message names that resource.
      if (photoItemCover == null) {
        break missingId;
      }

      id = R.id.photo_item_img;
      RoundImageView photoItemImg = ViewBindings.findChildViewById(rootView, id);
      if (photoItemImg == null) {
        break missingId;
      }

      id = R.id.photo_item_img_loading;
      RoundImageView photoItemImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (photoItemImgLoading == null) {
        break missingId;
      }

      id = R.id.photo_item_remove;
      ImageView photoItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (photoItemRemove == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, after every child was found.
      return new ItemPlPhotoItemBinding((RelativeLayout) rootView, photoItemCover, photoItemImg,
          photoItemImgLoading, photoItemRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
