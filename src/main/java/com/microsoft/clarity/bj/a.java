package com.microsoft.clarity.bj;

import com.global.seller.center.middleware.kit.config.IMtopConfig;

import java.util.Locale;

/** The app's configuration: e() where mtop requests go. */
public class a {
    private static final a INSTANCE = new a();
    private static final String[] ENVS = {"", "pre-", "test-"};

    public static a c() {
        return INSTANCE;
    }

    /** Which settings pages this build shows. */
    public settings.AppSettingsProvider.Settings b() {
        return settings.AppSettingsProvider.getSettings();
    }

    /** Where the onboarding images are read from. */
    public a f() {
        return this;
    }

    /** The host of uploaded images in the given environment. */
    public String getPreImgDomain(int env) {
        return "https://" + ENVS[Math.max(0, Math.min(env, 2))] + "img.seller.example/";
    }

    public IMtopConfig e() {
        return (env, country) -> ENVS[Math.max(0, Math.min(env, 2))] + "acs-"
                + com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(country).toLowerCase(Locale.US) + ".seller.example";
    }
}
