package com.microsoft.clarity.dd;

/** The web and mini-app containers' session: a() is called when the app's language changes. */
public class a {

    private static String language;

    /** The containers take the app's new language on their next page. */
    public static void a() {
        language = com.microsoft.clarity.oi.a.f().toLanguageTag();
    }
}
