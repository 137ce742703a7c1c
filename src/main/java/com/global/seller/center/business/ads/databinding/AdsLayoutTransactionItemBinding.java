/*
 * Wraps the transaction item layout, whose LinearLayout root holds four hint/value TextView pairs
 * for amount, date, number and type, and keeps a direct reference to each of those views. Callers
 * either use inflate, which builds the view tree and then hands it to bind, or pass an existing
 * view to bind directly. bind resolves every child by ID and throws if any one is absent, so every
 * constructed instance has all eight fields set. getRoot returns the LinearLayout so the caller
 * can place it on a screen or in a list.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutTransactionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountHint;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView dateHint;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView numberHint;

  @NonNull
  public final TextView numberValue;

  @NonNull
  public final TextView typeHint;

  @NonNull
  public final TextView typeValue;

  /**
   * Stores the views exactly as given without any checks; bind is the path that verifies they
   * exist before calling this.
   */
  public AdsLayoutTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountHint, @NonNull TextView amountValue, @NonNull TextView dateHint,
      @NonNull TextView dateValue, @NonNull TextView numberHint, @NonNull TextView numberValue,
      @NonNull TextView typeHint, @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.amountHint = amountHint;
    this.amountValue = amountValue;
    this.dateHint = dateHint;
    this.dateValue = dateValue;
    this.numberHint = numberHint;
    this.numberValue = numberValue;
    this.typeHint = typeHint;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static AdsLayoutTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than the parent, which is the view bind needs. The parent is still used to build the root's
    // layout params, and addView below performs the attach.
    View root = inflater.inflate(R.layout.ads_layout_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutTransactionItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.transaction_item_amount_hint;
      TextView amountHint = ViewBindings.findChildViewById(rootView, id);
      if (amountHint == null) {
        break missingId;
      }

      id = R.id.transaction_item_amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if the date hint is absent, id
      // stays at the date hint's ID, and the date value and later views are never searched.
      id = R.id.transaction_item_date_hint;
      TextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.transaction_item_date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.transaction_item_number_hint;
      TextView numberHint = ViewBindings.findChildViewById(rootView, id);
      if (numberHint == null) {
        break missingId;
      }

      id = R.id.transaction_item_number_value;
      TextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.transaction_item_type_hint;
      TextView typeHint = ViewBindings.findChildViewById(rootView, id);
      if (typeHint == null) {
        break missingId;
      }

      id = R.id.transaction_item_type_value;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdsLayoutTransactionItemBinding((LinearLayout) rootView, amountHint, amountValue,
          dateHint, dateValue, numberHint, numberValue, typeHint, typeValue);
    }
    // Reached only through a break; getResourceName turns the integer ID into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
