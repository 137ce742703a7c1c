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

/**
 * Turns the ae_grid_item layout into typed references to a block image, block text and new icon
 * held in a FrameLayout root. inflate builds the tree from the layout and passes its root to bind.
 * bind finds all three children by ID and throws on the first one that is missing.
 */
public final class AeGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView blockImage;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final ImageView newIcon;

  public AeGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView blockImage,
      @NonNull TextView blockText, @NonNull ImageView newIcon) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockText = blockText;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but always false keeps attaching under the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout.ae_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups go image, text, icon. Example: with grid_block_text missing, id holds that ID at the
    // break, and grid_new is never searched.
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
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // All three children must be found before the root is cast; a non-FrameLayout root then
      // throws ClassCastException.
      return new AeGridItemBinding((FrameLayout) rootView, blockImage, blockText, newIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
