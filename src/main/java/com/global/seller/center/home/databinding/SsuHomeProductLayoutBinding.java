/*
 * Binds the product section layout to typed fields for its online, oos, pending and review rows,
 * the add area and the item container. Each row is a container with its own number view. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each child in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws, naming
 * the first missing id. The root view is stored twice, as rootView and as root.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * A ViewBinding whose getRoot returns the layout's outer RelativeLayout.
 */
public final class SsuHomeProductLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id arrow, not from an id matching the field name.
   */
  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout onlineContainer;

  @NonNull
  public final TextView onlineNum;

  @NonNull
  public final LinearLayout oosContainer;

  @NonNull
  public final TextView oosNum;

  @NonNull
  public final LinearLayout pendingContainer;

  @NonNull
  public final TextView pendingNum;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewNum;

  @NonNull
  public final RelativeLayout ssuHomeProductAddLayout;

  @NonNull
  public final TextView ssuHomeProductAddLogo;

  /**
   * Holds the same object as rootView: bind passes its local root variable for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout ssuProductItemContainer;

  /**
   * Assigns the views as given, with no checks; bind is the path that makes sure each argument is
   * non-null.
   */
  public SsuHomeProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowLayout, @NonNull TextView label,
      @NonNull LinearLayout onlineContainer, @NonNull TextView onlineNum,
      @NonNull LinearLayout oosContainer, @NonNull TextView oosNum,
      @NonNull LinearLayout pendingContainer, @NonNull TextView pendingNum,
      @NonNull LinearLayout reviewContainer, @NonNull TextView reviewNum,
      @NonNull RelativeLayout ssuHomeProductAddLayout, @NonNull TextView ssuHomeProductAddLogo,
      @NonNull RelativeLayout root, @NonNull LinearLayout ssuProductItemContainer) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.label = label;
    this.onlineContainer = onlineContainer;
    this.onlineNum = onlineNum;
    this.oosContainer = oosContainer;
    this.oosNum = oosNum;
    this.pendingContainer = pendingContainer;
    this.pendingNum = pendingNum;
    this.reviewContainer = reviewContainer;
    this.reviewNum = reviewNum;
    this.ssuHomeProductAddLayout = ssuHomeProductAddLayout;
    this.ssuHomeProductAddLogo = ssuHomeProductAddLogo;
    this.root = root;
    this.ssuProductItemContainer = ssuProductItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are left for whoever later adds the view to a
   * parent.
   */
  @NonNull
  public static SsuHomeProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not the
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_product_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, and a null result breaks out of the labeled block
   * to the throw. So the error names the first id that failed, in the order written. For example,
   * if oos_num and review_num are both absent, the message names oos_num.
   */
  @NonNull
  public static SsuHomeProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.arrow;
      RelativeLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = HomeResources.Id.online_container;
      LinearLayout onlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.online_num;
      TextView onlineNum = ViewBindings.findChildViewById(rootView, id);
      if (onlineNum == null) {
        break missingId;
      }

      id = HomeResources.Id.oos_container;
      LinearLayout oosContainer = ViewBindings.findChildViewById(rootView, id);
      if (oosContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.oos_num;
      TextView oosNum = ViewBindings.findChildViewById(rootView, id);
      if (oosNum == null) {
        break missingId;
      }

      id = HomeResources.Id.pending_container;
      LinearLayout pendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.pending_num;
      TextView pendingNum = ViewBindings.findChildViewById(rootView, id);
      if (pendingNum == null) {
        break missingId;
      }

      id = HomeResources.Id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.review_num;
      TextView reviewNum = ViewBindings.findChildViewById(rootView, id);
      if (reviewNum == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_product_add_layout;
      RelativeLayout ssuHomeProductAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeProductAddLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_product_add_logo;
      TextView ssuHomeProductAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeProductAddLogo == null) {
        break missingId;
      }

      // The cast sits after the add-logo lookup and before the item container lookup, so a
      // non-RelativeLayout root fails with ClassCastException before ssu_product_item_container is
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = HomeResources.Id.ssu_product_item_container;
      LinearLayout ssuProductItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuProductItemContainer == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters.
      return new SsuHomeProductLayoutBinding(root, arrowLayout, label,
          onlineContainer, onlineNum, oosContainer, oosNum, pendingContainer, pendingNum,
          reviewContainer, reviewNum, ssuHomeProductAddLayout, ssuHomeProductAddLogo, root,
          ssuProductItemContainer);
    }
    // Reached only through a break, so id is the lookup that returned null; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
