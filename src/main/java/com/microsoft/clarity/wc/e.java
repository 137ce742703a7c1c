package com.microsoft.clarity.wc;

import android.text.TextUtils;

import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;

import java.util.Locale;

/**
 * The country and language a login flow runs in. A flow without its own LoginData uses one shared
 * LoginData that starts from the app's current country and language.
 */
public class e {
    private static LoginData shared;

    private static synchronized LoginData of(LoginData data) {
        if (data != null) {
            return data;
        }
        if (shared == null) {
            shared = new LoginData();
            // The app keeps a country code; a flow keeps the login country's name, and any country
            // that is not a login country is asked for again.
            String name = shared.getCountryName();
            String loginName = isLoginCountry(name) ? name : com.microsoft.clarity.mk.CountryLanguageHelper.getCountryName(name);
            if (!TextUtils.equals(name, loginName)) {
                shared.setCountryName(isLoginCountry(loginName) ? loginName : "");
            }
        }
        return shared;
    }

    private static boolean isLoginCountry(String name) {
        return !TextUtils.isEmpty(name) && !LoginUtils.buildCountryList(java.util.Collections.singletonList(name)).isEmpty();
    }

    /** Country name, e.g. "PAKISTAN". */
    public static String a(LoginData data) {
        return of(data).getCountryName();
    }

    /** Country code, e.g. "pk". */
    public static String b(LoginData data) {
        String name = a(data);
        return TextUtils.isEmpty(name) ? "" : com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(name).toLowerCase(Locale.ENGLISH);
    }

    /** Language name as the user picked it, e.g. "English". */
    public static String c(LoginData data) {
        return of(data).getLanguageName();
    }

    /** Language code, e.g. "en"; empty when none is chosen. */
    public static String d(LoginData data) {
        return languageCode(c(data));
    }

    public static String languageCode(String languageName) {
        if (TextUtils.isEmpty(languageName)) {
            return "";
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            if (languageName.equalsIgnoreCase(locale.getDisplayLanguage(Locale.ENGLISH))) {
                return locale.getLanguage();
            }
        }
        return languageName.length() >= 2 ? languageName.substring(0, 2).toLowerCase(Locale.ENGLISH) : languageName;
    }

    /** Stores the chosen country; false when there is none to store. */
    public static boolean e(LoginData data, String countryName) {
        if (TextUtils.isEmpty(countryName)) {
            return false;
        }
        of(data).setCountryName(countryName);
        return true;
    }

    public static void f(LoginData data, String languageName) {
        of(data).setLanguageName(languageName);
    }
}
