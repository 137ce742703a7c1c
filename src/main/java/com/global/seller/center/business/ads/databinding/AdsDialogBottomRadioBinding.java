/*
 * Binds the ads_dialog_bottom_radio layout: a LinearLayout root with two image buttons, a confirm
 * button, a RecyclerView and a title, each found by id and held in a final field. Callers inflate
 * through either overload or bind an existing root. bind only looks up the views and sets no
 * adapter, text or listeners on them.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

public final class AdsDialogBottomRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleTv;

  public AdsDialogBottomRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull AppCompatImageButton closeBtn,
      @NonNull MaterialButton confirmBtn, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDialogBottomRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogBottomRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent, if any, only provides layout params. The root is attached by
    // the addView below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_dialog_bottom_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDialogBottomRadioBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the view that failed. The
    // exception below therefore names the first missing id in the order back_btn, close_btn,
    // confirm_btn, recycler_view, title_tv.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is returned as found, with no adapter or layout manager set here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdsDialogBottomRadioBinding((LinearLayout) rootView, backBtn, closeBtn, confirmBtn,
          recyclerView, titleTv);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
