/*
 * Holds typed references to the balance title and balance value TextViews of the ads payment
 * bottom item layout. inflate creates the layout detached and hands its root to bind, which finds
 * both views by id and throws if either is absent, so both fields are non-null once built.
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

public final class AdsLayoutPaymentBottomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  public AdsLayoutPaymentBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTitle, @NonNull TextView balanceValue) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutPaymentBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutPaymentBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_layout_payment_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutPaymentBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the value, so if both are absent the error names
    // ads_payment_balance_title.
    missingId: {
      id = R.id.ads_payment_balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.ads_payment_balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdsLayoutPaymentBottomItemBinding((LinearLayout) rootView, balanceTitle,
          balanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
