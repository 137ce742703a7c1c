package appconfig;

import java.util.Locale;

import country.CountryProvider;

/**
 * App settings read at start.
 */
public class AppConfig {

    /** The language of the chosen country, English when none is chosen. */
    public static Locale getLocale() {
        String countryCode = CountryProvider.getCountryCode();
        String language = CountryProvider.getDefaultLanguage(countryCode);
        return language == null ? Locale.ENGLISH : new Locale(CountryProvider.getLocaleTag(countryCode, language));
    }
}
