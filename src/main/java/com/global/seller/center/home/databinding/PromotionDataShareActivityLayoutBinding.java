/*
 * Binds a layout whose root is a LinearLayout holding a title bar, a container, an image and a
 * text view, and exposes each of them as a final field. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up the four children in a fixed order and throws, naming the first one that is
 * missing.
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
import com.global.seller.center.middleware.ui.view.TitleBar;

public final class PromotionDataShareActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView promotionDataIv;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TitleBar titleBar;

  public PromotionDataShareActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageContainer, @NonNull ImageView promotionDataIv,
      @NonNull TextView shareBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.promotionDataIv = promotionDataIv;
    this.shareBtn = shareBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDataShareActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDataShareActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because an attaching inflate returns the parent instead
    // of the inflated view, and bind needs the layout's own root. The parent is still passed so
    // that its layout params are applied. If attachToParent is true with a null parent, the call
    // fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.promotion_data_share_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDataShareActivityLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = HomeResources.Id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.promotion_data_iv;
      ImageView promotionDataIv = ViewBindings.findChildViewById(rootView, id);
      if (promotionDataIv == null) {
        break missingId;
      }

      id = HomeResources.Id.share_btn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new PromotionDataShareActivityLayoutBinding((LinearLayout) rootView, imageContainer,
          promotionDataIv, shareBtn, titleBar);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
