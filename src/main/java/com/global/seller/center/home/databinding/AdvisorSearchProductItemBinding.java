/*
 * Turns the advisor_search_product_item layout into typed references to a product image and text
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind requires
 * both children and gives either a complete binding or an exception that names the missing ID.
 */
package com.global.seller.center.home.databinding;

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

import com.global.seller.center.home.HomeResources;

public final class AdvisorSearchProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productText;

  /**
   * Assigns the views unchecked; bind is the path that confirms both exist first.
   */
  public AdvisorSearchProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView productText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productText = productText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorSearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout parameters come from the parent's type. addView below
    // adds the root only on request, and then parent must not be null.
    View root = inflater.inflate(HomeResources.Layout.advisor_search_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorSearchProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The image is checked first. Example: if only advisor_product_search_item_tv is missing, the
    // first check passes, the second breaks, and the message names the text ID.
    missingId: {
      id = HomeResources.Id.advisor_product_search_item_img;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_product_search_item_tv;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      return new AdvisorSearchProductItemBinding((LinearLayout) rootView, productImage,
          productText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
