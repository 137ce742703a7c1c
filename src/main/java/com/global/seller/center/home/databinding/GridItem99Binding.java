/*
 * Binds a grid cell layout rooted at a FrameLayout to its block image, its block text and the
 * image under grid_new. inflate builds grid_item99 and passes the root to bind. bind resolves the
 * three children in order and throws naming the first missing id. It looks up the same three ids
 * as GridItemBinding and differs from it only in which layout inflate reads.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class GridItem99Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView blockImage;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final ImageView newImage;

  public GridItem99Binding(@NonNull FrameLayout rootView, @NonNull ImageView blockImage,
      @NonNull TextView blockText, @NonNull ImageView newImage) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockText = blockText;
    this.newImage = newImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItem99Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItem99Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the cell itself; the parent only supplies layout params.
    View root = inflater.inflate(HomeResources.Layout2.grid_item99, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItem99Binding bind(@NonNull View rootView) {
    int id;
    // For example, if grid_block_text is absent, the image lookup succeeds, id becomes
    // grid_block_text, the break skips the constructor, and that id's name is thrown.
    missingId: {
      id = HomeResources.Id.grid_block_image;
      ImageView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      id = HomeResources.Id.grid_block_text;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = HomeResources.Id.grid_new;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if grid_item99's root is not a FrameLayout.
      return new GridItem99Binding((FrameLayout) rootView, blockImage, blockText, newImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
