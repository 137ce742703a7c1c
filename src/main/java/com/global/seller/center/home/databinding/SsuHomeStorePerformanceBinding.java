/*
 * Binds the store performance layout to typed fields for its pending, return, review and unpaid
 * rows. Each row is a container paired with a number view, next to a label, an arrow area and an
 * item container. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up every child in a fixed order and throws on the first one missing, so a returned binding
 * has every field set. Unlike the order and product bindings, there is no separate root field.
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
 * A ViewBinding whose getRoot gives the outer RelativeLayout of the layout.
 */
public final class SsuHomeStorePerformanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id arrow rather than an id matching the field name.
   */
  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout pendingContainer;

  @NonNull
  public final TextView pendingNum;

  @NonNull
  public final LinearLayout returnContainer;

  @NonNull
  public final TextView returnNum;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewNum;

  @NonNull
  public final LinearLayout ssuPerformanceItemContainer;

  @NonNull
  public final LinearLayout unpaidContainer;

  @NonNull
  public final TextView unpaidNum;

  /**
   * Keeps the views exactly as passed; only bind checks them for null first.
   */
  public SsuHomeStorePerformanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowLayout, @NonNull TextView label,
      @NonNull LinearLayout pendingContainer, @NonNull TextView pendingNum,
      @NonNull LinearLayout returnContainer, @NonNull TextView returnNum,
      @NonNull LinearLayout reviewContainer, @NonNull TextView reviewNum,
      @NonNull LinearLayout ssuPerformanceItemContainer, @NonNull LinearLayout unpaidContainer,
      @NonNull TextView unpaidNum) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.label = label;
    this.pendingContainer = pendingContainer;
    this.pendingNum = pendingNum;
    this.returnContainer = returnContainer;
    this.returnNum = returnNum;
    this.reviewContainer = reviewContainer;
    this.reviewNum = reviewNum;
    this.ssuPerformanceItemContainer = ssuPerformanceItemContainer;
    this.unpaidContainer = unpaidContainer;
    this.unpaidNum = unpaidNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params stay unset until a caller adds the view
   * somewhere.
   */
  @NonNull
  public static SsuHomeStorePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeStorePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_store_performance, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id in id before searching; a null result breaks out of the labeled
   * block to the throw below. The first missing child in the order written is the one reported:
   * with both return_num and unpaid_num absent, the message names return_num.
   */
  @NonNull
  public static SsuHomeStorePerformanceBinding bind(@NonNull View rootView) {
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

      id = HomeResources.Id.return_container;
      LinearLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.return_num;
      TextView returnNum = ViewBindings.findChildViewById(rootView, id);
      if (returnNum == null) {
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

      id = HomeResources.Id.ssu_performance_item_container;
      LinearLayout ssuPerformanceItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuPerformanceItemContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.unpaid_container;
      LinearLayout unpaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.unpaid_num;
      TextView unpaidNum = ViewBindings.findChildViewById(rootView, id);
      if (unpaidNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a root of the wrong type would raise ClassCastException.
      return new SsuHomeStorePerformanceBinding((RelativeLayout) rootView, arrowLayout, label,
          pendingContainer, pendingNum, returnContainer, returnNum, reviewContainer, reviewNum,
          ssuPerformanceItemContainer, unpaidContainer, unpaidNum);
    }
    // Reached only by a break, so id holds the failed lookup and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
