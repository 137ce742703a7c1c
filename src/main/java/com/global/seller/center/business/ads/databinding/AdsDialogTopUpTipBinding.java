/*
 * Binds the ads_dialog_top_up_tip layout, finding a back button, description, icon, positive
 * button and title under a LinearLayout root and holding them in final fields. Only one action
 * button, positiveBtn, is looked up. Both inflate overloads pass the new root to bind, which
 * throws when any required view is missing.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsDialogTopUpTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  public AdsDialogTopUpTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatImageView iconImg, @NonNull MaterialButton positiveBtn,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descTv = descTv;
    this.iconImg = iconImg;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDialogTopUpTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogTopUpTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent set the root's layout params, while
    // attachment waits for addView. addView runs only when attachToParent is true and then needs a
    // parent.
    View root = inflater.inflate(R.layout.ads_dialog_top_up_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDialogTopUpTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves the missing view's id for the
    // message. The check order is back_btn, desc_tv, icon_img, positive_btn, title_tv.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdsDialogTopUpTipBinding((LinearLayout) rootView, backBtn, descTv, iconImg,
          positiveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, in package:type/entry form,
    // rather than the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
