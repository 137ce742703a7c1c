package com.microsoft.clarity.wc;

import android.text.TextUtils;
import android.util.Patterns;

import com.global.seller.center.foundation.login.view.ILazFieldView;
import com.global.seller.center.foundation.login.view.LazPasswordView;
import com.global.seller.center.foundation.login.view.LoginMobileView;

/** Checks what the login fields hold. */
public class c {
    /** A valid e-mail address. */
    public static boolean a(ILazFieldView view) {
        String text = view.getInputContent();
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /** The field holds a phone number rather than an e-mail address. */
    public static boolean b(ILazFieldView view) {
        String text = view.getInputContent();
        return !TextUtils.isEmpty(text) && !text.contains("@") && new com.microsoft.clarity.xc.c(text).isValid();
    }

    /** A valid phone number. */
    public static boolean c(ILazFieldView view) {
        return new com.microsoft.clarity.xc.c(view.getInputContent()).isValid();
    }

    /** A valid phone number; otherwise the field says so. */
    public static boolean d(LoginMobileView view) {
        boolean valid = new com.microsoft.clarity.xc.c(view.getInputContent()).isValid();
        if (valid) {
            view.cleanLabel();
        }
        return valid;
    }

    /** A password was entered; otherwise the field says so. */
    public static boolean e(LazPasswordView view) {
        if (TextUtils.isEmpty(view.getInputContent())) {
            view.showLabel(view.getResource().getString(com.global.seller.center.foundation.login.R.string.laz_login_passwordlogin_passwordcheck));
            return false;
        }
        view.cleanLabel();
        return true;
    }
}
