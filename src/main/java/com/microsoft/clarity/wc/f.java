package com.microsoft.clarity.wc;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The country and language the login screens show while a flow has chosen them and not yet signed
 * in; cleared once the choice is stored for the app.
 */
public class f {
    private static final f INSTANCE = new f();
    private String countryName;
    private String languageName;

    public static f b() {
        return INSTANCE;
    }

    public synchronized void a() {
        countryName = null;
        languageName = null;
    }

    /** The screens' locale: the chosen language in the chosen country. */
    public synchronized Locale c() {
        String country = TextUtils.isEmpty(countryName) ? "" : com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(countryName);
        return new Locale(e.languageCode(languageName), country == null ? "" : country.toUpperCase(Locale.ENGLISH));
    }

    public synchronized boolean d() {
        return !TextUtils.isEmpty(languageName);
    }

    public synchronized void e(String countryName) {
        this.countryName = countryName;
    }

    public synchronized void f(String languageName) {
        this.languageName = languageName;
    }
}
