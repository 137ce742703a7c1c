package com.microsoft.clarity.mk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The seller's country and language, kept in preferences: country codes are lower case ("sg",
 * "id", ...), languages are language codes ("en", "th", ...). The currency and time zone follow the
 * country.
 */
public class CountryLanguageHelper {

    private static final String PREFS = "country_language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LANGUAGE_NAME = "language_name";

    /** country code, currency symbol, time zone */
    private static final String[][] COUNTRIES = {
            {"sg", "S$", "Asia/Singapore"}, {"my", "RM", "Asia/Kuala_Lumpur"}, {"th", "฿", "Asia/Bangkok"},
            {"vn", "₫", "Asia/Ho_Chi_Minh"}, {"id", "Rp", "Asia/Jakarta"}, {"ph", "₱", "Asia/Manila"},
            {"pk", "Rs.", "Asia/Karachi"}, {"bd", "৳", "Asia/Dhaka"}, {"lk", "Rs.", "Asia/Colombo"},
            {"np", "Rs.", "Asia/Kathmandu"}, {"mm", "K", "Asia/Yangon"}};

    /** The login screens name a country ("PAKISTAN"); the app keeps its code. */
    private static final String[][] NAMES = {{"pk", "PAKISTAN"}, {"bd", "BANGLADESH"}, {"lk", "SRILANKA"},
            {"np", "NEPAL"}, {"mm", "MYANMAR"}};

    private static String code(String countryOrName) {
        for (String[] row : NAMES) {
            if (row[1].equalsIgnoreCase(countryOrName)) {
                return row[0];
            }
        }
        return countryOrName;
    }

    private static SharedPreferences prefs() {
        return com.microsoft.clarity.cj.EnvironmentHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String[] country() {
        String code = getCountryCode();
        for (String[] row : COUNTRIES) {
            if (row[0].equals(code)) {
                return row;
            }
        }
        return COUNTRIES[0];
    }

    /** Sets the country. */
    public static void setCountry(String countryCode) {
        prefs().edit().putString(KEY_COUNTRY, countryCode == null ? null : code(countryCode).toLowerCase(Locale.US)).apply();
    }

    /** The country code, lower case. */
    public static String getCountryCode() {
        return prefs().getString(KEY_COUNTRY, COUNTRIES[0][0]);
    }

    /** The country code, upper case. */
    public static String getCountryCodeUpperCase() {
        return getCountryCode().toUpperCase(Locale.US);
    }

    /** Sets the language code. */
    public static void setLanguageCode(String language) {
        prefs().edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** Sets the language's display name. */
    public static void setLanguageName(String languageName) {
        prefs().edit().putString(KEY_LANGUAGE_NAME, languageName).apply();
    }

    /** The language code. */
    public static String getLanguageCode() {
        return prefs().getString(KEY_LANGUAGE, "en");
    }

    /** The locale tag of a language code and the country: "en" -> "en_SG"; a whole tag stays. */
    public static String getLocaleTag(String language) {
        if (language == null || language.contains("_") || language.contains("-")) {
            return language == null ? null : language.replace('-', '_');
        }
        return language + "_" + getCountryCodeUpperCase();
    }

    /** The locale tag of a country and a language: "sg", "en" -> "en_SG". */
    public static String getLocaleTag(String countryCode, String languageCode) {
        return languageCode + "_" + (countryCode == null ? getCountryCodeUpperCase() : countryCode.toUpperCase(Locale.US));
    }

    /** The English locale tag of a country: "SG" -> "en_SG". */
    public static String getEnglishLocaleTag(String countryCode) {
        return getLocaleTag(countryCode, "en");
    }

    /** The region id of a country code, upper case. */
    public static String getRegionId(String countryCode) {
        return countryCode == null ? getCountryCodeUpperCase() : code(countryCode).toUpperCase(Locale.US);
    }

    /** The language code of a locale. */
    public static String getLanguageCode(Locale locale) {
        return locale == null ? getLanguageCode() : locale.getLanguage();
    }

    /** The currency symbol, as a prefix of amounts and as a hint of price fields. */
    public static String getCurrencySymbol() {
        return country()[1];
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getTimeZone(country()[2]);
    }

    /** Indonesia. */
    public static boolean isIndonesia() {
        return "id".equals(getCountryCode());
    }

    /** Thailand. */
    public static boolean isThailand() {
        return "th".equals(getCountryCode());
    }

    /** Vietnam. */
    public static boolean isVietnam() {
        return "vn".equals(getCountryCode());
    }

    /** The login screens' name of a country code: "pk" -> "PAKISTAN"; "" for other countries. */
    public static String getCountryName(String countryCode) {
        for (String[] row : NAMES) {
            if (row[0].equalsIgnoreCase(countryCode) || row[1].equalsIgnoreCase(countryCode)) {
                return row[1];
            }
        }
        return "";
    }

    /** The language a country's login screens start in. */
    public static String getStartLanguage(String countryName) {
        return "English";
    }
}
