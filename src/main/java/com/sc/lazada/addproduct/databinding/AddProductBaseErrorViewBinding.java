/*
 * Holds typed references to the add_product_base_error_view layout: a LinearLayout root with an
 * ImageView and a TextView. bind throws for the first of the two that is missing, so a returned
 * binding has both.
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

public final class AddProductBaseErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to product_common_error_tip_img.
   */
  @NonNull
  public final ImageView errorTipImage;

  /**
   * Bound to product_common_error_tip_text.
   */
  @NonNull
  public final TextView errorTipText;

  public AddProductBaseErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorTipImage, @NonNull TextView errorTipText) {
    this.rootView = rootView;
    this.errorTipImage = errorTipImage;
    this.errorTipText = errorTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductBaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductBaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.layout.add_product_base_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductBaseErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With only two lookups, a missing image is reported even if the text is also missing, since
    // id still holds the image's id when the break jumps to the throw.
    missingId: {
      id = AddProductResources.id.product_common_error_tip_img;
      ImageView errorTipImage = ViewBindings.findChildViewById(rootView, id);
      if (errorTipImage == null) {
        break missingId;
      }

      id = AddProductResources.id.product_common_error_tip_text;
      TextView errorTipText = ViewBindings.findChildViewById(rootView, id);
      if (errorTipText == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException.
      return new AddProductBaseErrorViewBinding((LinearLayout) rootView, errorTipImage,
          errorTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
