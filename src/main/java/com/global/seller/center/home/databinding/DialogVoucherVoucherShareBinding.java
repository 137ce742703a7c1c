/*
 * Binds the voucher share dialog: a FrameLayout root with a close button, copy and share actions
 * held as LinearLayouts, and a link text. inflate produces the view tree and calls bind. bind
 * resolves the four ids in order and throws NullPointerException naming the first missing one
 * instead of returning a partial binding.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class DialogVoucherVoucherShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Typed as LinearLayout because the view under copy_btn is assigned to that type in bind; a
   * layout holding another class there fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final LinearLayout shareButton;

  public DialogVoucherVoucherShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout copyButton,
      @NonNull AppCompatTextView linkText, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.linkText = linkText;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherVoucherShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and the
    // caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherVoucherShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout.dialog_voucher_voucher_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherVoucherShareBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported below.
    int id;
    missingId: {
      // close_btn is also used by the deactivate and preview bindings with other view types; this
      // one expects an AppCompatImageButton, so each layout must hold the type its own binding
      // assigns to.
      id = HomeResources.Id.close_btn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.copy_btn;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = HomeResources.Id.link_tv;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = HomeResources.Id.share_btn;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new DialogVoucherVoucherShareBinding((FrameLayout) rootView, closeButton, copyButton,
          linkText, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
