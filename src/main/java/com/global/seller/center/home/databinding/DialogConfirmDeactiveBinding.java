/*
 * Binds the deactivation confirmation dialog layout to its LinearLayout root and six children:
 * cancel and confirm TextViews, a close ImageView, two content TextViews and a title. inflate
 * creates the tree from HomeResources.Layout.dialog_confirm_deactive and passes it to bind. bind
 * checks each child in constructor order and throws a NullPointerException naming the first
 * missing id.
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

public final class DialogConfirmDeactiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Cancel and confirm are plain TextViews, so any click listeners are attached to them directly
   * by callers.
   */
  @NonNull
  public final TextView dialogCancelBt;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogConfirmBt;

  /**
   * Kept separate from dialogContent. Each maps to its own id, dialog_confirm_content and
   * dialog_content, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView dialogConfirmContent;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  public DialogConfirmDeactiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBt, @NonNull ImageView dialogClose,
      @NonNull TextView dialogConfirmBt, @NonNull TextView dialogConfirmContent,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelBt = dialogCancelBt;
    this.dialogClose = dialogClose;
    this.dialogConfirmBt = dialogConfirmBt;
    this.dialogConfirmContent = dialogConfirmContent;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent's layout params apply, then added only on request. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(HomeResources.Layout.dialog_confirm_deactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeactiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups in a fixed order. If dialog_close and dialog_title are both absent, the break
    // happens at dialog_close, and only that id is reported.
    missingId: {
      id = HomeResources.Id.dialog_cancel_bt;
      TextView dialogCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBt == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_confirm_bt;
      TextView dialogConfirmBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBt == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_confirm_content;
      TextView dialogConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmContent == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This point is reached only with all six views non-null, which keeps every @NonNull field
      // true. The root must be a LinearLayout for the cast.
      return new DialogConfirmDeactiveBinding((LinearLayout) rootView, dialogCancelBt, dialogClose,
          dialogConfirmBt, dialogConfirmContent, dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
