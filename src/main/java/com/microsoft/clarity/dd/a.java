package com.microsoft.clarity.dd;

/** The web and mini-app containers' session: a() is called when the app's language changes. */
public class a {

    private static String language;

    /** The containers take the app's new language on their next page. */
    public static void a() {
        language = com.microsoft.clarity.oi.a.f().toLanguageTag();
    }

    /** The containers' pages take the given language. */
    public static void b(android.content.Context context, String language) {
        com.microsoft.clarity.oi.a.b(context, language);
        a();
    }

    /** The signed-in session's cookies, for the web pages. */
    public static java.util.List<String> c() {
        return com.global.seller.center.foundation.session.LoginModule.getInstance().getCookies();
    }

    /** The QAP space of this app's plugins (the one its main tab pages use too). */
    public static String e() {
        return "100001";
    }
}
