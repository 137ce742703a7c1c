package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;

import com.microsoft.clarity.mk.a;

/**
 * Builds the localeArg value shared by the request classes.
 */
public class LocaleArgHelper {
    @NonNull
    public static String getLocalArg() {
        String country = a.n();
        String language = a.t();
        // The result is t(), an underscore, then n() upper-cased. With "en" and "bd" it gives
        // "en_BD". A null n() throws.
        return String.format("%s_%s", language, country.toUpperCase());
    }
}
