package com.microsoft.clarity.wc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;

/** Dial code and flag of a login flow's country. */
public class d {
    public static Drawable a(Context context, LoginData data) {
        String code = e.b(data);
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return ContextCompat.getDrawable(context, LoginUtils.getCountryFlagId(code));
    }

    /** The dial code without "+", e.g. "92". */
    public static String b(LoginData data) {
        return h.a(LoginUtils.getDialCode(e.b(data)));
    }
}
