/*
 * Gives typed access to the alert_dialog_layout views: a LinearLayout root with confirm_btn and
 * content TextViews. It follows the same pattern as AlertDialogLayout2Binding, minus cancel_btn.
 * inflate builds the tree, and bind finds both children and either constructs the binding or
 * throws.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView contentText;

  /**
   * Only assigns; the views it stores come already checked from bind.
   */
  public AlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below with addView, so bind gets the
    // inflated root.
    View root = inflater.inflate(AddProductResources.LayoutRes2.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // confirm_btn is checked before content, so it is the one reported if both are absent.
      id = AddProductResources.IdRes2.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlertDialogLayoutBinding((LinearLayout) rootView, confirmBtn, contentText);
    }
    // A failed lookup lands here with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
