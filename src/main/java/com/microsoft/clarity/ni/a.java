package com.microsoft.clarity.ni;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the app's country and language to its resources, after either changed. */
public class a {
    @SuppressWarnings("deprecation")
    public static void a() {
        Resources resources = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode(), com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase()));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
