package com.zalnotra.android.i18n;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import country.CountryProvider;

/**
 * The app's country (the account's, else the device's) and language (the screens' locale).
 */
public class I18NMgt {
    private static final I18NMgt INSTANCE = new I18NMgt();

    public static I18NMgt getInstance(Context context) {
        return INSTANCE;
    }

    private Country country;
    private Language language;

    /** Sets the country and language the app's pages fall back on when the account gives none. */
    public void set(Country country, Language language) {
        this.country = country;
        this.language = language;
    }

    public Country getENVCountry() {
        String code = CountryProvider.getCountryCode();
        if (TextUtils.isEmpty(code) && country != null) {
            return country;
        }
        return new Country(TextUtils.isEmpty(code) ? Locale.getDefault().getCountry() : code);
    }

    public Language getENVLanguage() {
        String subtag = com.microsoft.clarity.oi.a.f().getLanguage();
        return TextUtils.isEmpty(subtag) && language != null ? language : new Language(subtag);
    }
}
