/*
 * Binds the ssu_order_value_item layout, a RelativeLayout row holding a separator view, an arrow
 * image, a container, a title text and a value text, into one object with a final field per view.
 * The inflate overloads inflate the layout and hand the resulting root to bind, and bind can also
 * be called on an existing root. bind looks up the five children by id in a fixed order and throws
 * on the first one that is absent, so a returned instance has every field set.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class SsuOrderValueItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up as a plain View, so the separator may be any widget type in the layout.
   */
  @NonNull
  public final View ssuOrderItemSeperate;

  @NonNull
  public final ImageView ssuOrderValueItemArrow;

  @NonNull
  public final LinearLayout ssuOrderValueItemContainer;

  @NonNull
  public final TextView ssuOrderValueItemTitle;

  @NonNull
  public final TextView ssuOrderValueItemValue;

  /**
   * Assigns the arguments without checks; only bind verifies that each one was found.
   */
  public SsuOrderValueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View ssuOrderItemSeperate, @NonNull ImageView ssuOrderValueItemArrow,
      @NonNull LinearLayout ssuOrderValueItemContainer, @NonNull TextView ssuOrderValueItemTitle,
      @NonNull TextView ssuOrderValueItemValue) {
    this.rootView = rootView;
    this.ssuOrderItemSeperate = ssuOrderItemSeperate;
    this.ssuOrderValueItemArrow = ssuOrderValueItemArrow;
    this.ssuOrderValueItemContainer = ssuOrderValueItemContainer;
    this.ssuOrderValueItemTitle = ssuOrderValueItemTitle;
    this.ssuOrderValueItemValue = ssuOrderValueItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsuOrderValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuOrderValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching, if requested, happens in the
    // next step.
    View root = inflater.inflate(HomeResources.Layout2.ssu_order_value_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuOrderValueItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The check order is separator, arrow, container, title, value; the id left in id after a
    // break is the first one that was not found.
    missingId: {
      id = HomeResources.Id.ssu_order_item_seperate;
      View ssuOrderItemSeperate = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderItemSeperate == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_order_value_item_arrow;
      ImageView ssuOrderValueItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderValueItemArrow == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_order_value_item_container;
      LinearLayout ssuOrderValueItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderValueItemContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_order_value_item_title;
      TextView ssuOrderValueItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderValueItemTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_order_value_item_value;
      TextView ssuOrderValueItemValue = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderValueItemValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new SsuOrderValueItemBinding((RelativeLayout) rootView, ssuOrderItemSeperate,
          ssuOrderValueItemArrow, ssuOrderValueItemContainer, ssuOrderValueItemTitle,
          ssuOrderValueItemValue);
    }
    // Reports the failed id by its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
