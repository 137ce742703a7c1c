/*
 * Binds a LinearLayout-rooted item layout for one variation: a photo in its own frame, default,
 * delete and status icons, group name and main labels, price and stock titles, a spacer view, an
 * edit container and a property group container. inflate creates the tree and passes it to bind.
 * bind looks up all thirteen children by id in a fixed order and builds the binding only if every
 * one is found. The first absent id ends the lookup, and its resource name goes into the thrown
 * exception.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class VariationItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * A TUrlImageView rather than a plain ImageView, bound from IdRes.iv_photo. Its frame is held
   * separately in photoContainer, bound from vw_photo.
   */
  @NonNull
  public final TUrlImageView photo;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView groupMain;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView priceTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast, even though its id
   * is tv_space_more.
   */
  @NonNull
  public final View spaceMore;

  @NonNull
  public final TextView stockTitle;

  /**
   * Bound from vw_edit_container; propGroup below likewise comes from vw_prop_group.
   */
  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final LinearLayout propGroup;

  /**
   * Arguments follow the lookup order in bind, and the view tree is not searched again after
   * construction.
   */
  public VariationItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView defaultIcon,
      @NonNull ImageView deleteIcon, @NonNull TUrlImageView photo, @NonNull ImageView statusIcon,
      @NonNull TextView groupMain, @NonNull TextView groupName, @NonNull TextView label,
      @NonNull TextView priceTitle, @NonNull View spaceMore, @NonNull TextView stockTitle,
      @NonNull LinearLayout editContainer, @NonNull FrameLayout photoContainer,
      @NonNull LinearLayout propGroup) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.deleteIcon = deleteIcon;
    this.photo = photo;
    this.statusIcon = statusIcon;
    this.groupMain = groupMain;
    this.groupName = groupName;
    this.label = label;
    this.priceTitle = priceTitle;
    this.spaceMore = spaceMore;
    this.stockTitle = stockTitle;
    this.editContainer = editContainer;
    this.photoContainer = photoContainer;
    this.propGroup = propGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by hand just below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes.variation_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariationItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The thirteen lookups run in field order. If only tv_label and vw_prop_group are absent, the
    // block exits at tv_label; that is the only name reported, and vw_prop_group is never checked.
    missingId: {
      id = AddProductResources.IdRes.iv_default;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.iv_photo;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // TUrlImageView throws ClassCastException instead of reaching the null check.
      TUrlImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_group_main;
      TextView groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_space_more;
      // Any view type matches here, so this check fails only when the id is absent from the tree.
      View spaceMore = ViewBindings.findChildViewById(rootView, id);
      if (spaceMore == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_stock_title;
      TextView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_photo;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_prop_group;
      LinearLayout propGroup = ViewBindings.findChildViewById(rootView, id);
      if (propGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, so a mistyped root still
      // throws ClassCastException here.
      return new VariationItemLayoutBinding((LinearLayout) rootView, defaultIcon, deleteIcon, photo,
          statusIcon, groupMain, groupName, label, priceTitle, spaceMore, stockTitle, editContainer,
          photoContainer, propGroup);
    }
    // getResourceName maps the numeric id to its package-qualified name, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
