package com.microsoft.clarity.oi;

import java.util.Locale;

/**
 * The app's language.
 */
public class a {
    public static Locale locale;

    /** The locale the app's screens use: the chosen one, else the device's. */
    public static Locale f() {
        return locale != null ? locale : Locale.getDefault();
    }

    /** Makes language the app's language and applies it to the context's resources. */
    public static void b(android.content.Context context, String language) {
        locale = language == null ? null : Locale.forLanguageTag(language);
        if (context != null && locale != null) {
            android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /** The name of the seller country's local language (Urdu for Pakistan), as the listing editor names it. */
    public static String c() {
        return com.sc.lazada.addproduct.util.MultiLanguageType.getLocalLangTypeByCountry().label;
    }
}
