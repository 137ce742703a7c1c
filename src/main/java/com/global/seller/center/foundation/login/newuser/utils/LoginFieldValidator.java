/*
 * Checks login form fields through the validator classes and reports problems as a label on the
 * field view. Each method reads the view's input and stops at the first failed check, showing its
 * string resource and returning false. If every check passes, the method clears the label and
 * returns true, so a later valid entry removes an earlier error.
 */
package com.global.seller.center.foundation.login.newuser.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.login.newuser.widget.ILazFieldView;

import validator.EmailValidator;
import validator.PasswordValidator;
import validator.PhoneValidator;

public class LoginFieldValidator {

    /**
     * Validate email field
     */
    public static boolean validateEmailField(ILazFieldView view) {
        // The checks run in a fixed order: emptiness, then length, then format. An empty value
        // therefore reports "required" rather than a length or format error.
        EmailValidator validator = new EmailValidator(view.getInputContent());
        if (validator.isEmpty()) {
            view.showLabel(view.getResource().getString(R.string.laz_member_login_field_require_error));
            return false;
        } else if (!validator.isLengthValid()) {
            view.showLabel(view.getResource().getString(R.string.laz_member_login_email_length_error));
            return false;
        } else if (!validator.isValid()) {
            view.showLabel(view.getResource().getString(R.string.laz_member_login_email_valid_error));
            return false;
        }
        view.cleanLabel();
        return true;
    }

    public static boolean validatePhoneField(ILazFieldView view) {
        PhoneValidator validator = new PhoneValidator(view.getInputContent());
        if (validator.isEmpty()) {
            view.showLabel(view.getResource().getString(R.string.laz_member_login_field_require_error));
            return false;
        } else if (!validator.isValid()) {
            view.showLabel(view.getResource().getString(R.string.laz_login_phoneinput_validatecheck));
            return false;
        }
        view.cleanLabel();
        return true;
    }

    public static boolean validatePasswordField(ILazFieldView view) {
        // Only emptiness is checked, so any non-empty password passes here.
        PasswordValidator validator = new PasswordValidator(view.getInputContent());
        if (validator.isEmpty()) {
            view.showLabel(view.getResource().getString(R.string.laz_login_passwordlogin_passwordcheck));
            return false;
        }
        view.cleanLabel();
        return true;
    }

    public static boolean isJsonValid(@NonNull JSONObject jsonObject) {
        // The comparison is case-sensitive against "true", so "TRUE" gives false, and so does a
        // missing key because its value is null.
        return TextUtils.equals(jsonObject.getString("isValid"), "true");
    }
}
