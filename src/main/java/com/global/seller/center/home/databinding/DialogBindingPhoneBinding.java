/*
 * Binds the phone dialog layout and exposes ten child views: two EditTexts for input, TextViews
 * for errors, the country code, the title, the confirm action and the code request, and ImageViews
 * for the country icon and close. inflate builds the tree from
 * HomeResources.Layout.dialog_binding_phone, then bind looks up each child in a fixed order. The
 * first missing child stops the lookup and raises a NullPointerException naming its id. When every
 * child is found, bind passes the views to the constructor in the same order as its parameters.
 */
package com.global.seller.center.home.databinding;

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

import com.global.seller.center.home.HomeResources;

public final class DialogBindingPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Input field for the code. Its error text goes to codeError, a separate TextView, not to the
   * EditText itself.
   */
  @NonNull
  public final EditText editCode;

  /**
   * Input field for the phone number, paired with phoneError for messages.
   */
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView phoneError;

  /**
   * Parameters follow the field order, and bind passes arguments in that same order. To add or
   * remove a view, change the field, this signature and bind together.
   */
  public DialogBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView codeError,
      @NonNull TextView codeGet, @NonNull TextView countryCode, @NonNull ImageView countryIcon,
      @NonNull ImageView dialogClose, @NonNull TextView dialogConfirm,
      @NonNull TextView dialogTitle, @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull TextView phoneError) {
    this.rootView = rootView;
    this.codeError = codeError;
    this.codeGet = codeGet;
    this.countryCode = countryCode;
    this.countryIcon = countryIcon;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogTitle = dialogTitle;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.phoneError = phoneError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(HomeResources.Layout.dialog_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindingPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so it always holds the id that failed. For example, if
    // code_error and code_get exist but country_code does not, the block is left on the third
    // check and the message names country_code.
    missingId: {
      id = HomeResources.Id.code_error;
      TextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = HomeResources.Id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = HomeResources.Id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = HomeResources.Id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = HomeResources.Id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = HomeResources.Id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed. A layout with another
      // root type fails here with ClassCastException.
      return new DialogBindingPhoneBinding((LinearLayout) rootView, codeError, codeGet, countryCode,
          countryIcon, dialogClose, dialogConfirm, dialogTitle, editCode, editPhone, phoneError);
    }
    // Reached only through a break, and then id is the first missing view, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
