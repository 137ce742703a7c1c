package com.global.seller.center.foundation.login.newuser.utils;

import android.text.TextUtils;

import com.global.seller.center.foundation.plugin.bridge.LZCookieManager;
import com.global.seller.center.foundation.session.LoginModule;
import com.microsoft.clarity.wc.e;

import java.util.Locale;

/** Values of the language cookies, and pushing the session cookies to the web pages. */
public class LazLoginUtils {
    /** The "_lang" cookie: language and country, e.g. "en-PK". */
    public static String langValue(String countryCode, String languageName) {
        String language = e.languageCode(languageName);
        String country = countryCode == null ? "" : countryCode.toUpperCase(Locale.ENGLISH);
        return TextUtils.isEmpty(country) ? language : language + "-" + country;
    }

    /** The "hng" cookie: country, then the language tag, e.g. "PK|en-PK". */
    public static String hngValue(String countryCode, String languageName) {
        String country = countryCode == null ? "" : countryCode.toUpperCase(Locale.ENGLISH);
        return country + "|" + langValue(countryCode, languageName);
    }

    /** Hands the session's cookies to the web view cookie store again. */
    public static void refreshCookies() {
        LZCookieManager.setCookies(LoginModule.getInstance().getCookies());
    }
}
