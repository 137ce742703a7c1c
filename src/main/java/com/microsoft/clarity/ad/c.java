package com.microsoft.clarity.ad;

/** The app's language: e() takes the language the seller chose, by name ("English"). */
public class c {
    private static final c INSTANCE = new c();

    public static c g() {
        return INSTANCE;
    }

    public void e(String languageName) {
        com.microsoft.clarity.mk.a.D(languageName);
        String code = com.microsoft.clarity.wc.e.languageCode(languageName);
        if (!code.isEmpty()) {
            com.microsoft.clarity.mk.a.B(code);
        }
    }
}
