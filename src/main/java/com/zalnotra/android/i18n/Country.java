package com.zalnotra.android.i18n;

/**
 * A country of the app, by its code.
 */
public class Country {
    public final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
