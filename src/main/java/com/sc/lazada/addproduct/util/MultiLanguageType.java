/*
 * Lists the listing languages per market as a display label and a language_COUNTRY key. Each of
 * five countries has an English and a local entry. The two static lookups switch on the country
 * code from CountryLanguageHelper to choose one entry of the pair.
 */
package com.sc.lazada.addproduct.util;

import com.microsoft.clarity.mk.CountryLanguageHelper;

public enum MultiLanguageType {
    EN_PK("English", "en_PK"),
    URDU("Urdu", "ur_PK"),
    EN_BD("English", "en_BD"),
    BENGALI("Bengali", "bn_BD"),
    EN_LK("English", "en_LK"),
    SINHALA("Sinhala", "si_LK"),
    EN_NP("English", "en_NP"),
    NEPALI("Nepali", "ne_NP"),
    EN_MM("English", "en_MM"),
    Burmese("Burmese", "my_MM");


    /**
     * label is the human-readable name and key is the locale string. Both are public and mutable.
     */
    public String label;
    public String key;

    MultiLanguageType(String label, String key) {
        this.label = label;
        this.key = key;
    }

    /**
     * Country code from CountryLanguageHelper.getCountryCode() picks the English variant, and unknown codes fall back to EN_PK. A
     * null code throws NullPointerException in the switch.
     */
    public static MultiLanguageType getEnLangTypeByCountry() {
        String country = CountryLanguageHelper.getCountryCode();

        switch (country) {
            case "bd":
                return EN_BD;
            case "lk":
                return EN_LK;
            case "np":
                return EN_NP;
            case "mm":
                return EN_MM;
            case "pk":
            default:
                return EN_PK;
        }
    }

    /**
     * Unlike the English lookup, "pk" maps to URDU here. Unknown codes still fall back to EN_PK
     * rather than to any local language. A null code throws NullPointerException from the string
     * switch.
     */
    public static MultiLanguageType getLocalLangTypeByCountry() {
        String country = CountryLanguageHelper.getCountryCode();
        switch (country) {
            case "bd":
                return BENGALI;
            case "lk":
                return SINHALA;
            case "np":
                return NEPALI;
            case "mm":
                return Burmese;
            case "pk":
                return URDU;
            default:
                return EN_PK;
        }
    }
}
