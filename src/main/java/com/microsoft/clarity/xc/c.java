package com.microsoft.clarity.xc;

import android.text.TextUtils;

/** A phone number: 6 to 15 digits, spaces and dashes aside. */
public class c {
    private final String digits;

    public c(String phone) {
        digits = phone == null ? "" : phone.replace(" ", "").replace("-", "");
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(digits);
    }

    public boolean isValid() {
        return digits.matches("[0-9]{6,15}");
    }
}
