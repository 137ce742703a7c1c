/*
 * Binds the ssu_sub_item_widget_layout, a RelativeLayout holding an arrow, a label, four title
 * texts, four plugin item texts, pending, return, review and unpaid containers, a product-add
 * block, and further layouts, to one object of final view fields. The inflate overloads inflate
 * the layout and pass its root to bind, which can also be used on an existing root. bind looks up
 * eighteen children by id in a fixed order and throws on the first missing one. subItemsContainer
 * is the only field that is not looked up, because it is the root itself.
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

public final class SsuSubItemWidgetLayoutBinding implements ViewBinding {
  /**
   * The root given to bind, also stored in subItemsContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so a view of another type under the arrow id fails the cast during
   * bind.
   */
  @NonNull
  public final RelativeLayout arrow;

  @NonNull
  public final LinearLayout contentActionLayout;

  @NonNull
  public final TextView label;

  /**
   * orderFirstTitle, orderSecondTitle, orderThirdTitle and orderLastTitle hold the four title
   * texts, each bound to its own id.
   */
  @NonNull
  public final TextView orderFirstTitle;

  @NonNull
  public final TextView orderLastTitle;

  /**
   * The plugin item fields are declared in the order first, forth, second, third, so match them to
   * positions by name, not by declaration or argument order.
   */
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

  @NonNull
  public final RelativeLayout ssuHomeProductAddLayout;

  @NonNull
  public final TextView ssuHomeProductAddLogo;

  @NonNull
  public final LinearLayout ssuSubItemsContainer;

  /**
   * Same object as rootView, because bind assigns the root itself here; changes made through
   * either field affect one view.
   */
  @NonNull
  public final RelativeLayout subItemsContainer;

  @NonNull
  public final LinearLayout unpaidContainer;

  /**
   * Takes twenty views in declaration order. bind passes the same object for rootView and
   * subItemsContainer, but the constructor does not require this.
   */
  public SsuSubItemWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrow, @NonNull LinearLayout contentActionLayout,
      @NonNull TextView label, @NonNull TextView orderFirstTitle, @NonNull TextView orderLastTitle,
      @NonNull TextView orderPluginFirstItem, @NonNull TextView orderPluginForthItem,
      @NonNull TextView orderPluginSecondItem, @NonNull TextView orderPluginThirdItem,
      @NonNull TextView orderSecondTitle, @NonNull TextView orderThirdTitle,
      @NonNull LinearLayout pendingContainer, @NonNull LinearLayout returnContainer,
      @NonNull LinearLayout reviewContainer,
      @NonNull RelativeLayout ssuHomeProductAddLayout,
      @NonNull TextView ssuHomeProductAddLogo,
      @NonNull LinearLayout ssuSubItemsContainer, @NonNull RelativeLayout subItemsContainer,
      @NonNull LinearLayout unpaidContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentActionLayout = contentActionLayout;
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
    this.ssuHomeProductAddLayout = ssuHomeProductAddLayout;
    this.ssuHomeProductAddLogo = ssuHomeProductAddLogo;
    this.ssuSubItemsContainer = ssuSubItemsContainer;
    this.subItemsContainer = subItemsContainer;
    this.unpaidContainer = unpaidContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsuSubItemWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuSubItemWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; the attach step, if requested, follows.
    View root = inflater.inflate(HomeResources.Layout2.ssu_sub_item_widget_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuSubItemWidgetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so the message names the first missing id in this sequence.
    // For example, if arrow and content_action_layout are found but label is not, label is
    // reported.
    missingId: {
      id = HomeResources.Id.arrow;
      RelativeLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = HomeResources.Id.content_action_layout;
      LinearLayout contentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentActionLayout == null) {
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

      id = HomeResources.Id.ssu_sub_items_container;
      LinearLayout ssuSubItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuSubItemsContainer == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast and used directly, so this step never breaks
      // out, and id keeps ssu_sub_items_container until the unpaid lookup overwrites it.
      RelativeLayout subItemsContainer = (RelativeLayout) rootView;

      id = HomeResources.Id.unpaid_container;
      LinearLayout unpaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidContainer == null) {
        break missingId;
      }

      // Casts rootView again for the root field. A root that is not a RelativeLayout would already
      // have thrown ClassCastException at the subItemsContainer step.
      return new SsuSubItemWidgetLayoutBinding((RelativeLayout) rootView, arrow, contentActionLayout,
          label, orderFirstTitle, orderLastTitle, orderPluginFirstItem, orderPluginForthItem,
          orderPluginSecondItem, orderPluginThirdItem, orderSecondTitle, orderThirdTitle,
          pendingContainer, returnContainer, reviewContainer, ssuHomeProductAddLayout,
          ssuHomeProductAddLogo, ssuSubItemsContainer, subItemsContainer, unpaidContainer);
    }
    // Converts the failed id to its full resource name and reports it through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
