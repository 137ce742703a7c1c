package com.microsoft.clarity.xc;

import android.text.TextUtils;
import android.util.Patterns;

/** An e-mail address. */
public class b {
    private final String email;

    public b(String email) {
        this.email = email == null ? "" : email.trim();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
