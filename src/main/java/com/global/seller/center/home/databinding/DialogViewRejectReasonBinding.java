/*
 * Binds the reject-reason dialog layout to a LinearLayout root, a close ImageView, a close
 * TextView, a reason TextView and a submit TextView. inflate creates the tree from
 * HomeResources.Layout.dialog_view_reject_reason and calls bind. bind resolves each child by its
 * reject_dialog_ id in order and throws a NullPointerException naming the first id not found.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class DialogViewRejectReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * closeIcon and closeBtn are two separate views, an ImageView and a TextView, found through
   * reject_dialog_close and reject_dialog_close_bt.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView submitButton;

  public DialogViewRejectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView closeBtn, @NonNull TextView reason,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.closeBtn = closeBtn;
    this.reason = reason;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is explicit below, and attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(HomeResources.Layout.dialog_view_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewRejectReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is close icon, close text, reason, submit. If reject_dialog_reason and
    // reject_dialog_submit_bt are both missing, the message names reject_dialog_reason.
    missingId: {
      id = HomeResources.Id.reject_dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_close_bt;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_submit_bt;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Only reached when all four children are found. The root must be a LinearLayout for the
      // cast to succeed.
      return new DialogViewRejectReasonBinding((LinearLayout) rootView, closeIcon, closeBtn, reason,
          submitButton);
    }
    // getResourceName maps the failed id to its full resource name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
