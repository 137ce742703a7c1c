package com.microsoft.clarity.fj;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use the given locale.
 */
public class a extends ContextWrapper {

    public a(Context base, Locale locale) {
        super(wrap(base, locale));
    }

    private static Context wrap(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
