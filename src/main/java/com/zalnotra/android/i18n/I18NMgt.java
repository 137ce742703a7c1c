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

    public Country getENVCountry() {
        String code = CountryProvider.getCountryCode();
        return new Country(TextUtils.isEmpty(code) ? Locale.getDefault().getCountry() : code);
    }

    public Language getENVLanguage() {
        return new Language(com.microsoft.clarity.oi.a.f().getLanguage());
    }
}
