/*
 * Binds the ads_dialog_common_tip layout: seven child views under a LinearLayout root, found by id
 * and held in final fields. They are a back button, a title, a description, an icon, a FrameLayout
 * header line, and negative and positive buttons. Either inflate overload inflates the layout and
 * passes the root to bind, which returns a binding only when all seven views are present and
 * otherwise throws, so no field is ever null.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class AdsDialogCommonTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final AppCompatTextView descTv;

  /**
   * The header line is typed as a FrameLayout, so the layout element with header_line must be a
   * FrameLayout or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final FrameLayout headerLine;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  public AdsDialogCommonTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull AppCompatTextView descTv,
      @NonNull FrameLayout headerLine, @NonNull AppCompatImageView iconImg,
      @NonNull MaterialButton negativeBtn, @NonNull MaterialButton positiveBtn,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descTv = descTv;
    this.headerLine = headerLine;
    this.iconImg = iconImg;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only supplies layout params at this point. Attaching is done by
    // addView below, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.ads_dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDialogCommonTipBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on break, which lets the code after
    // this block report exactly which view was missing. When several are missing, back_btn is
    // checked first and title_tv last.
    missingId: {
      id = R.id.back_btn;
      // Only descendants of the root are searched, and a view found under this id but of another
      // class fails the cast with ClassCastException.
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.header_line;
      FrameLayout headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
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

      return new AdsDialogCommonTipBinding((LinearLayout) rootView, backBtn, descTv, headerLine,
          iconImg, negativeBtn, positiveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
