/*
 * Binds the promotion_data_page_product_item_layout tree, whose root is a RelativeLayout. inflate
 * creates the views, and bind looks up index, index_container, list_item_gmv, product_image_view
 * and product_name in that order. The first three use the same resource ids as the country item
 * binding. The binding is built only when every lookup succeeds; otherwise the first missing id is
 * reported by name.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class PromotionDataPageProductItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final FrameLayout indexContainer;

  @NonNull
  public final TextView listItemGmv;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productName;

  public PromotionDataPageProductItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView index, @NonNull FrameLayout indexContainer, @NonNull TextView listItemGmv,
      @NonNull ImageView productImageView, @NonNull TextView productName) {
    this.rootView = rootView;
    this.index = index;
    this.indexContainer = indexContainer;
    this.listItemGmv = listItemGmv;
    this.productImageView = productImageView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDataPageProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDataPageProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows, and it needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.promotion_data_page_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDataPageProductItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = HomeResources.Id.index_container;
      FrameLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.list_item_gmv;
      TextView listItemGmv = ViewBindings.findChildViewById(rootView, id);
      if (listItemGmv == null) {
        break missingId;
      }

      // product_image_view is taken as an ImageView. A view of another class under that id throws
      // ClassCastException at this assignment.
      id = HomeResources.Id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      // If every earlier child is found but product_name is missing, id holds product_name and
      // that name appears in the message.
      id = HomeResources.Id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This line is reached only when all five children are present. A root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new PromotionDataPageProductItemLayoutBinding((RelativeLayout) rootView, index,
          indexContainer, listItemGmv, productImageView, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
