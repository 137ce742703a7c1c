/*
 * Builds a language_COUNTRY string from the current language and country codes.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.NonNull;

import com.microsoft.clarity.mk.CountryLanguageHelper;

public class LocaleArgHelper {
    @NonNull
    public static String getLocalArg() {
        String country = CountryLanguageHelper.getCountryCode();
        String language = CountryLanguageHelper.getLanguageCode();
        // Only the country is upper-cased: language en with country sg gives en_SG. A null country
        // throws NullPointerException.
        return String.format("%s_%s", language, country.toUpperCase());
    }
}
