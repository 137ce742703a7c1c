/*
 * Wraps one inflated reward list item layout as a view binding, holding typed references to its
 * sixteen child views plus its RelativeLayout root. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated view straight
 * to bind. bind looks up every required child by resource id in a fixed order, then either builds
 * the binding or throws naming the first id it could not find. All references are final, so a
 * binding reflects the view tree only as it was when bound.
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
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class RewardListItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; every other field is a descendant found
   * by id beneath it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView afterText;

  @NonNull
  public final LinearLayout checkEffect;

  @NonNull
  public final TextView checkEffectText;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout contentLine;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final LinearLayout headLine;

  @NonNull
  public final TextView headName;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView value;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures each
   * one was found before this runs.
   */
  public RewardListItemBinding(@NonNull RelativeLayout root, @NonNull TextView action,
      @NonNull TextView afterText, @NonNull LinearLayout checkEffect,
      @NonNull TextView checkEffectText, @NonNull RelativeLayout content,
      @NonNull RelativeLayout contentLine, @NonNull LinearLayout empty,
      @NonNull TextView emptyText, @NonNull RoundImageView headImage,
      @NonNull LinearLayout headLine, @NonNull TextView headName,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftText, @NonNull TextView leftValue,
      @NonNull View splitLine, @NonNull TextView value) {
    this.root = root;
    this.action = action;
    this.afterText = afterText;
    this.checkEffect = checkEffect;
    this.checkEffectText = checkEffectText;
    this.content = content;
    this.contentLine = contentLine;
    this.empty = empty;
    this.emptyText = emptyText;
    this.headImage = headImage;
    this.headLine = headLine;
    this.headName = headName;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.leftValue = leftValue;
    this.splitLine = splitLine;
    this.value = value;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params generated from a
   * container.
   */
  @NonNull
  public static RewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the view.
   */
  @NonNull
  public static RewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so parent still supplies
    // layout params but the inflater returns the layout's own root rather than the parent; the
    // addView below then attaches that root.
    View root = inflater.inflate(HomeResources.Layout2.reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches only below rootView for each id, in the order the fields are declared, and stops at
   * the first lookup that returns null.
   */
  @NonNull
  public static RewardListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = HomeResources.Id.rewards_list_item_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Example: if the action child exists but no view carries the after-text id, id holds that
      // id when the break fires, so the exception names it rather than the action id.
      id = HomeResources.Id.rewards_list_item_after_tv;
      TextView afterText = ViewBindings.findChildViewById(rootView, id);
      if (afterText == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_check_effect;
      LinearLayout checkEffect = ViewBindings.findChildViewById(rootView, id);
      if (checkEffect == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_check_effect_tv;
      TextView checkEffectText = ViewBindings.findChildViewById(rootView, id);
      if (checkEffectText == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_content_line;
      RelativeLayout contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_head_img;
      RoundImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_head_line;
      LinearLayout headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_head_name;
      TextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_left_tv;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_left_value;
      TextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = HomeResources.Id.rewards_list_item_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new RewardListItemBinding((RelativeLayout) rootView, action, afterText, checkEffect,
          checkEffectText, content, contentLine, empty, emptyText, headImage, headLine, headName,
          leftLayout, leftText, leftValue, splitLine, value);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
