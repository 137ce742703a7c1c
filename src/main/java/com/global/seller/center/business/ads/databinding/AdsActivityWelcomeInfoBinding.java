/*
 * Binds the ads_activity_welcome_info layout, either by inflating it or by taking an existing
 * root. It finds seven required child views by id and holds them, with the root, in final fields.
 * Both inflate overloads end in bind, so an instance exists only when every required child was
 * found. One missing child aborts the whole binding with an exception instead of leaving a null
 * field.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.business.ads.view.widget.InfoTextInputLayout;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.base.view.RatioShapeableImageView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsActivityWelcomeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InfoTextInputLayout addressInput;

  @NonNull
  public final InfoTextInputLayout emailInput;

  @NonNull
  public final RatioShapeableImageView headerImg;

  @NonNull
  public final InfoTextInputLayout identityInput;

  @NonNull
  public final InfoTextInputLayout nameInput;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final OblarenToolbar toolbar;

  public AdsActivityWelcomeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull InfoTextInputLayout addressInput, @NonNull InfoTextInputLayout emailInput,
      @NonNull RatioShapeableImageView headerImg, @NonNull InfoTextInputLayout identityInput,
      @NonNull InfoTextInputLayout nameInput, @NonNull MaterialButton submitBtn,
      @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.headerImg = headerImg;
    this.identityInput = identityInput;
    this.nameInput = nameInput;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsActivityWelcomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityWelcomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ads_activity_welcome_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityWelcomeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. If several are missing, the earliest in this order is reported, with address_input
    // checked first and toolbar last.
    missingId: {
      id = R.id.address_input;
      // The lookup searches the root's descendants, not the root itself, and the result is cast to
      // the declared type. A view with this id but of another class therefore throws
      // ClassCastException rather than breaking out.
      InfoTextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      InfoTextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.header_img;
      RatioShapeableImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.identity_input;
      InfoTextInputLayout identityInput = ViewBindings.findChildViewById(rootView, id);
      if (identityInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      InfoTextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // though all seven lookups succeeded.
      return new AdsActivityWelcomeInfoBinding((LinearLayout) rootView, addressInput, emailInput,
          headerImg, identityInput, nameInput, submitBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
