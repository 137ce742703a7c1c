package com.microsoft.clarity.ad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's bundle manager: the started bundles (a) hear the seller's sign-in and sign-out and the app's language;
 * e() takes the language the seller chose, by name ("English").
 */
public class c {
    private static final c INSTANCE = new c();
    private final Map<String, a> bundles = new ConcurrentHashMap<>();

    public static c g() {
        return INSTANCE;
    }

    /** A started bundle (one a name). */
    public void a(a bundle) {
        bundles.put(bundle.getName(), bundle);
    }

    public void e(String languageName) {
        com.microsoft.clarity.mk.CountryLanguageHelper.setLanguageName(languageName);
        String code = com.microsoft.clarity.wc.e.languageCode(languageName);
        if (!code.isEmpty()) {
            com.microsoft.clarity.mk.CountryLanguageHelper.setLanguageCode(code);
            for (a bundle : bundles.values()) {
                bundle.onSwitchLanguage(code);
            }
        }
    }

    public void onLogin(String sellerId) {
        for (a bundle : bundles.values()) {
            bundle.onLogin(sellerId);
        }
    }

    public void onLogout(String sellerId) {
        for (a bundle : bundles.values()) {
            bundle.onLogout(sellerId);
        }
    }
}
