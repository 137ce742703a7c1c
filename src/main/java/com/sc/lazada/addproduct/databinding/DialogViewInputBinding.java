/*
 * Binds the input dialog layout. inflate builds the tree, and bind finds its TextView button and
 * EditText input under a LinearLayout root, throwing a NullPointerException naming the first
 * missing ID.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class DialogViewInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputDialogButton;

  @NonNull
  public final EditText inputDialogInput;

  public DialogViewInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputDialogButton, @NonNull EditText inputDialogInput) {
    this.rootView = rootView;
    this.inputDialogButton = inputDialogButton;
    this.inputDialogInput = inputDialogInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // This is the break target; reaching the end of the block means both lookups succeeded.
    missingId: {
      // The TextView is looked up before the EditText, so if both are missing the message names
      // input_dialog_bt.
      id = AddProductResources.IdRes2.input_dialog_bt;
      TextView inputDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogButton == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.input_dialog_input;
      EditText inputDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogInput == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogViewInputBinding((LinearLayout) rootView, inputDialogButton,
          inputDialogInput);
    }
    // id still holds the failed lookup's ID, which getResourceName expands to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
