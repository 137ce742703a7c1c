/*
 * Binds the target-setting dashboard dialog layout to an EditText input and cancel and confirm
 * TextViews under a LinearLayout root. inflate builds the tree from
 * HomeResources.Layout.dialog_dashboard_set_target and calls bind. bind resolves the views by
 * their et_ and tv_ ids and throws with the first missing id's name if any is absent.
 */
package com.global.seller.center.home.databinding;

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

import com.global.seller.center.home.HomeResources;

public final class DialogDashboardSetTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText input;

  /**
   * The parameter order is input, cancelButton, confirmButton, which differs from the field
   * declaration order. Direct callers must follow this signature, and bind already does.
   */
  public DialogDashboardSetTargetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText input, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardSetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardSetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout.dialog_dashboard_set_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardSetTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The input is checked first, so a layout missing both the input and the buttons reports
    // et_dashboard_dialog_input.
    missingId: {
      id = HomeResources.Id.et_dashboard_dialog_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_dashboard_dialog_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_dashboard_dialog_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The arguments match the constructor's input-first order. Swapping the two TextViews would
      // compile and silently exchange cancel and confirm.
      return new DialogDashboardSetTargetBinding((LinearLayout) rootView, input, cancelButton,
          confirmButton);
    }
    // id holds the failed lookup's value, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
