/*
 * Binds the what-in-box dialog layout. inflate builds the tree from the layout resource, and bind
 * finds a TextView, an EditText and an ImageView under a LinearLayout root, in that order. The
 * constructor runs only when all three exist; the first missing one ends bind with a
 * NullPointerException naming its ID.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class DialogWhatInBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView boxDialogDone;

  @NonNull
  public final EditText boxDialogEdit;

  @NonNull
  public final ImageView boxDialogLeft;

  public DialogWhatInBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView boxDialogDone,
      @NonNull EditText boxDialogEdit, @NonNull ImageView boxDialogLeft) {
    this.rootView = rootView;
    this.boxDialogDone = boxDialogDone;
    this.boxDialogEdit = boxDialogEdit;
    this.boxDialogLeft = boxDialogLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatInBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatInBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params can come from parent; the manual addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_what_in_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed bind leaves the view already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogWhatInBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break jumps past the return to the error lines, with id naming the lookup that failed.
    missingId: {
      id = AddProductResources.IdRes2.box_dialog_done;
      TextView boxDialogDone = ViewBindings.findChildViewById(rootView, id);
      if (boxDialogDone == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.box_dialog_edit;
      EditText boxDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (boxDialogEdit == null) {
        break missingId;
      }

      // This is the last lookup: if box_dialog_done and box_dialog_edit were found but this view
      // is not, the message names box_dialog_left.
      id = AddProductResources.IdRes2.box_dialog_left;
      ImageView boxDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (boxDialogLeft == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException.
      return new DialogWhatInBoxBinding((LinearLayout) rootView, boxDialogDone, boxDialogEdit,
          boxDialogLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
