/*
 * Binds the welcome layout, whose root is a LinearLayout, to five required children: a check box,
 * a condition text, a confirm button, a header image and a play button. inflate builds the tree
 * and passes the root to bind. bind resolves the ids in order and returns a binding only when all
 * five are found; otherwise it throws with the first missing id.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sc.lazada.R;

public final class AdsFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView conditionText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatImageButton playButton;

  public AdsFragmentWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView conditionText,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView headerImage,
      @NonNull AppCompatImageButton playButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.conditionText = conditionText;
    this.confirmButton = confirmButton;
    this.headerImage = headerImage;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.ads_fragment_welcome, parent, false);
    // A true flag adds the root to parent directly, so a parent must be supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFragmentWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id an error names: with header_img and play_btn both
      // absent, header_img is reported.
      id = R.id.check_box;
      // The generic lookup casts to MaterialCheckBox, so a view of another class under check_box
      // throws ClassCastException rather than a missing-view error.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.condition_tv;
      AppCompatTextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new AdsFragmentWelcomeBinding((LinearLayout) rootView, checkBox, conditionText,
          confirmButton, headerImage, playButton);
    }
    // Reached only after a break; the failed id's name, for example one ending in id/play_btn, is
    // put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
