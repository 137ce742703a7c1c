/*
 * Binds the cashback_dialog_deactivate layout: a LinearLayout top view holding a button bar, a
 * close button, a text view and two buttons. inflate produces the view and passes it to bind. bind
 * resolves the five ids in a fixed order and throws on the first one that is missing.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

public final class CashbackDialogDeactivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * buttonBar is itself a LinearLayout, distinct from rootView. It is found by the button_bar id,
   * not by position.
   */
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  public CashbackDialogDeactivateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull AppCompatImageButton closeButton,
      @NonNull MaterialTextView contentText, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDialogDeactivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackDialogDeactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing true would make it return parent, and bind would
    // then look for these ids beneath, and cast, the wrong view.
    View root = inflater.inflate(R.layout.cashback_dialog_deactivate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackDialogDeactivateBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched. A null result breaks out with
    // id naming that view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // content_tv and close_btn are shared with other layouts in this package. Each lookup
      // searches only beneath this rootView.
      id = R.id.content_tv;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's top view to be a LinearLayout.
      return new CashbackDialogDeactivateBinding((LinearLayout) rootView, buttonBar, closeButton,
          contentText, negativeButton, positiveButton);
    }
    // If negative_btn were absent, for example, the first three lookups would pass, and the
    // message would end in id/negative_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
