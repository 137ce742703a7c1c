package country;

import android.text.TextUtils;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * The seller's country (the signed-in account's) and its language.
 */
public class CountryProvider {

    private static final Map<String, String> LANGUAGES = new HashMap<>();

    static {
        LANGUAGES.put("SG", "en");
        LANGUAGES.put("MY", "en");
        LANGUAGES.put("PH", "en");
        LANGUAGES.put("TH", "th");
        LANGUAGES.put("VN", "vi");
        LANGUAGES.put("ID", "in");
    }

    public static String getCountryCode() {
        return AppContextHolder.getAccount() == null ? null : AppContextHolder.getAccount().getCountryCode();
    }

    public static String getDefaultLanguage(String countryCode) {
        return TextUtils.isEmpty(countryCode) ? null : LANGUAGES.get(countryCode.toUpperCase(Locale.ENGLISH));
    }

    /** The tag of the language as spoken in the country, such as "th-TH". */
    public static String getLocaleTag(String countryCode, String language) {
        return TextUtils.isEmpty(countryCode) ? language : language + "-" + countryCode.toUpperCase(Locale.ENGLISH);
    }

    /** The country's upper-case English name, as CountryManager gives it. */
    public static String getCountryName() {
        return CountryManager.getCountry();
    }

    /** The seller's country code, as the chat module is told it. */
    public static String getCurrentCountry() {
        return getCountryCode();
    }

    /** The country code in lower case, as URLs carry it. */
    public static String getCountry() {
        String code = getCountryCode();
        return code == null ? "" : code.toLowerCase(Locale.ENGLISH);
    }

    /** A country code in lower case, as flags and URLs carry it; null stays null. */
    public static String normalizeCountryCode(String code) {
        return code == null ? null : code.trim().toLowerCase(Locale.ENGLISH);
    }

    /** The language the app shows. */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The currency code of the seller's country, such as "THB", or "" without a country. */
    public static String getCurrency() {
        String code = getCountryCode();
        try {
            return TextUtils.isEmpty(code) ? "" : Currency.getInstance(new Locale("", code.toUpperCase(Locale.ENGLISH))).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** No country turns off adding contacts in this build. */
    public static boolean isContactsDisabled() {
        return false;
    }
}
