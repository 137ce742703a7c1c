package com.microsoft.clarity.fj;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/** A context whose resources are in the given locale. */
public class a extends ContextWrapper {
    public a(Context base, Locale locale) {
        super(localized(base, locale));
    }

    private static Context localized(Context base, Locale locale) {
        if (locale == null) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
