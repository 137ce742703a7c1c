/*
 * Ties the order section layout to typed view fields, so callers can fill its titles, plugin
 * items, status containers and update time without looking views up themselves. The static inflate
 * methods build the view tree from the layout resource and hand it to bind. bind finds each
 * required child by id in a fixed order and then calls the constructor with the results. If a
 * child is missing, bind throws with the resource name of the first id that failed, so no instance
 * is returned with a null field. All fields are final and set once.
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
 * Implements ViewBinding so code that handles any binding can reach the top-level view through
 * getRoot.
 */
public final class SsuHomeOrderLayoutBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout of the inflated layout; getRoot returns it, and it is the view a
   * caller attaches to a parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id arrow, not from an id that matches the field name.
   */
  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView orderFirstTitle;

  @NonNull
  public final TextView orderLastTitle;

  @NonNull
  public final TextView orderPluginFirstItem;

  @NonNull
  public final TextView orderPluginForthItem;

  @NonNull
  public final TextView orderPluginSecondItem;

  @NonNull
  public final TextView orderPluginThirdItem;

  @NonNull
  public final TextView orderSecondTitle;

  @NonNull
  public final TextView orderThirdTitle;

  @NonNull
  public final LinearLayout pendingContainer;

  @NonNull
  public final LinearLayout returnContainer;

  @NonNull
  public final LinearLayout reviewContainer;

  /**
   * Points to the same view as rootView, because bind passes the root cast to RelativeLayout for
   * both constructor arguments.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout ssuOrderItemContainer;

  @NonNull
  public final LinearLayout unpaidContainer;

  @NonNull
  public final TextView updateTime;

  /**
   * Stores the given views without checking them; bind is the path that looks them up and makes
   * sure none is null, so a direct caller must give the same guarantee.
   */
  public SsuHomeOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowLayout, @NonNull TextView label,
      @NonNull TextView orderFirstTitle, @NonNull TextView orderLastTitle,
      @NonNull TextView orderPluginFirstItem, @NonNull TextView orderPluginForthItem,
      @NonNull TextView orderPluginSecondItem, @NonNull TextView orderPluginThirdItem,
      @NonNull TextView orderSecondTitle, @NonNull TextView orderThirdTitle,
      @NonNull LinearLayout pendingContainer, @NonNull LinearLayout returnContainer,
      @NonNull LinearLayout reviewContainer, @NonNull RelativeLayout root,
      @NonNull LinearLayout ssuOrderItemContainer, @NonNull LinearLayout unpaidContainer,
      @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.label = label;
    this.orderFirstTitle = orderFirstTitle;
    this.orderLastTitle = orderLastTitle;
    this.orderPluginFirstItem = orderPluginFirstItem;
    this.orderPluginForthItem = orderPluginForthItem;
    this.orderPluginSecondItem = orderPluginSecondItem;
    this.orderPluginThirdItem = orderPluginThirdItem;
    this.orderSecondTitle = orderSecondTitle;
    this.orderThirdTitle = orderThirdTitle;
    this.pendingContainer = pendingContainer;
    this.returnContainer = returnContainer;
    this.reviewContainer = reviewContainer;
    this.root = root;
    this.ssuOrderItemContainer = ssuOrderItemContainer;
    this.unpaidContainer = unpaidContainer;
    this.updateTime = updateTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; with a null parent the inflater has no parent to
   * build layout params for the root, so the caller sets them when adding the view.
   */
  @NonNull
  public static SsuHomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent instead of
    // the new layout. With false, the return value is the layout root, while parent still supplies
    // its layout params. The attach is then done by hand below.
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_order_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and throws if one is absent. The labeled block
   * lets a failed lookup jump past the constructor call straight to the throw, so reaching the
   * return means every lookup succeeded. Lookups run in the order written, so if both label and
   * update_time are absent, the message names label, the earlier one.
   */
  @NonNull
  public static SsuHomeOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the block can name the one that failed.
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

      id = HomeResources.Id.order_firstTitle;
      TextView orderFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFirstTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.order_lastTitle;
      TextView orderLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderLastTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.order_plugin_first_item;
      TextView orderPluginFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (orderPluginFirstItem == null) {
        break missingId;
      }

      id = HomeResources.Id.order_plugin_forth_item;
      TextView orderPluginForthItem = ViewBindings.findChildViewById(rootView, id);
      if (orderPluginForthItem == null) {
        break missingId;
      }

      id = HomeResources.Id.order_plugin_second_item;
      TextView orderPluginSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (orderPluginSecondItem == null) {
        break missingId;
      }

      id = HomeResources.Id.order_plugin_third_item;
      TextView orderPluginThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (orderPluginThirdItem == null) {
        break missingId;
      }

      id = HomeResources.Id.order_secondTitle;
      TextView orderSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSecondTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.order_thirdTitle;
      TextView orderThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderThirdTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.pending_container;
      LinearLayout pendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.return_container;
      LinearLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      // The cast comes before the last three lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when ssu_order_item_container, unpaid_container or
      // update_time is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = HomeResources.Id.ssu_order_item_container;
      LinearLayout ssuOrderItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuOrderItemContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.unpaid_container;
      LinearLayout unpaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // rootView goes in twice, as rootView and as root, so both fields hold one view.
      return new SsuHomeOrderLayoutBinding((RelativeLayout) rootView, arrowLayout, label,
          orderFirstTitle, orderLastTitle, orderPluginFirstItem, orderPluginForthItem,
          orderPluginSecondItem, orderPluginThirdItem, orderSecondTitle, orderThirdTitle,
          pendingContainer, returnContainer, reviewContainer, root, ssuOrderItemContainer,
          unpaidContainer, updateTime);
    }
    // Reached only through a break, while id still holds the failed lookup; getResourceName turns
    // that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
