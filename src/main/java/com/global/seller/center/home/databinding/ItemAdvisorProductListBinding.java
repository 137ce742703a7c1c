/*
 * Binds the views of the item_advisor_product_list layout to typed fields. inflate creates the
 * view tree from HomeResources.Layout2.item_advisor_product_list and hands its root to bind. bind
 * finds five required children by id and wraps them, with the LinearLayout root, in one instance.
 * Callers can either inflate a new row or bind a view they already hold. In both paths a missing
 * child ends in a NullPointerException that names the resource, so a returned binding has every
 * field set.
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
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class ItemAdvisorProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boosterImg;

  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final TextView productLastLine;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productUpOrDown;

  /**
   * Stores the views exactly as passed, with no checks; bind is the path that ensures each one was
   * found.
   */
  public ItemAdvisorProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boosterImg, @NonNull RoundImageView productImg,
      @NonNull TextView productLastLine, @NonNull TextView productName,
      @NonNull ImageView productUpOrDown) {
    this.rootView = rootView;
    this.boosterImg = boosterImg;
    this.productImg = productImg;
    this.productLastLine = productLastLine;
    this.productName = productName;
    this.productUpOrDown = productUpOrDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through the explicit addView below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.item_advisor_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorProductListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the return and lands on the throw with id
    // still set. For example, if boosterImg is found but productImg is not, id is
    // item_advisor_product_img when the exception is built.
    missingId: {
      id = HomeResources.Id.item_advisor_booster_img;
      ImageView boosterImg = ViewBindings.findChildViewById(rootView, id);
      if (boosterImg == null) {
        break missingId;
      }

      id = HomeResources.Id.item_advisor_product_img;
      RoundImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = HomeResources.Id.item_advisor_product_last_line;
      TextView productLastLine = ViewBindings.findChildViewById(rootView, id);
      if (productLastLine == null) {
        break missingId;
      }

      id = HomeResources.Id.item_advisor_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = HomeResources.Id.item_advisor_product_up_or_down;
      ImageView productUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (productUpOrDown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAdvisorProductListBinding((LinearLayout) rootView, boosterImg, productImg,
          productLastLine, productName, productUpOrDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
