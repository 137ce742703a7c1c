package com.zalnotra.android.i18n;

/**
 * A country of the app, by its code.
 */
public class Country {
    public final String code;

    public Country(String code) {
        this.code = code;
    }

    /** The country of a code, or null for an empty code. */
    public static Country valueOfCode(String code) {
        return code == null || code.isEmpty() ? null : new Country(code);
    }

    public String getCode() {
        return code;
    }
}
