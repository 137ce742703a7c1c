package com.microsoft.clarity.xc;

import android.text.TextUtils;

/** A one-time code: six digits. */
public class e {
    private final String code;

    public e(String code) {
        this.code = code == null ? "" : code.trim();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(code);
    }

    public boolean isValid() {
        return code.matches("[0-9]{6}");
    }
}
