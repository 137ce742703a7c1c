/*
 * Binds the ads_create_card_view layout, a LinearLayout root holding a button and a text view that
 * are found by id and kept in final fields. Either inflate overload inflates the layout and calls
 * bind, which fails with an exception if either view is absent.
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

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsCreateCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton topUpButton;

  @NonNull
  public final TextView cardValue;

  public AdsCreateCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton topUpButton, @NonNull TextView cardValue) {
    this.rootView = rootView;
    this.topUpButton = topUpButton;
    this.cardValue = cardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCreateCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCreateCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root joins the parent
    // solely through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_create_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCreateCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: topUpButton comes from ads_credit_card_topup_bt and
      // cardValue from ads_credit_card_value. Renaming an id in the layout must be matched here.
      id = R.id.ads_credit_card_topup_bt;
      MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.ads_credit_card_value;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      return new AdsCreateCardViewBinding((LinearLayout) rootView, topUpButton, cardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
