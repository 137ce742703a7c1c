/*
 * Maps a country code to a flag drawable and to a telephone calling code for the login screens.
 * Both lookups first pass the input through CountryProvider.normalizeCountryCode and then match
 * lowercase two-letter codes, so callers may pass the raw area string. The default-drawable helper
 * feeds the provider's current country into the same drawable lookup. An unknown code gives a null
 * drawable but a calling code of "65".
 */
package com.global.seller.center.foundation.login.newuser.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.oblaren.sellercenter.R;

import country.CountryProvider;

public class CountryFlagUtils {

    /**
     * Resolves the flag for whatever CountryProvider.getCountryCode() returns, so it is null
     * whenever that code has no case in getCountryDrawable.
     */
    public static Drawable getDefaultCountryDrawable(@NonNull Context context) {
        return getCountryDrawable(context, CountryProvider.getCountryCode());
    }

    /**
     * Returns null for any code outside the eleven cases. It also returns null when normalization
     * yields null, because switching on a null String throws and the catch swallows it. The flag
     * list is wider than the calling-code list: "pk", "lk", "bd", "np" and "mm" have flags here
     * but get "65" from getCountryCallingCode.
     */
    public static Drawable getCountryDrawable(Context context, String area) {
        String region = CountryProvider.normalizeCountryCode(area);
        try {
            switch (region) {
                case "sg":
                    // The null third argument means the drawable is inflated without a theme.
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_singapore_round,null);
                case "my":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_malaysia_round,null);
                case "th":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_thailand_round,null);
                case "vn":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_vietnam_round,null);
                case "id":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_indonesia_round,null);
                case "ph":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_philippines_round,null);
                case "pk":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_pakistan,null);
                case "lk":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_srilanka,null);
                case "bd":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_bangladesh,null);
                case "np":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_nepal,null);
                case "mm":
                    return ResourcesCompat.getDrawable(context.getResources(),R.drawable.country_myanmar,null);
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String getCountryCallingCode(String area) {
        // "65" serves both as the "sg" value and as the fallback. An unmatched or null region,
        // such as "pk", therefore returns "65". The code is returned without a leading "+".
        String result = "65";
        String region = CountryProvider.normalizeCountryCode(area);
        try {
            if ("sg".equals(region)) {
                result = "65";
            } else if ("my".equals(region)) {
                result = "60";
            } else if ("th".equals(region)) {
                result = "66";
            } else if ("vn".equals(region)) {
                result = "84";
            } else if ("id".equals(region)) {
                result = "62";
            } else if ("ph".equals(region)) {
                result = "63";
            }
        } catch (Throwable ignored) {
        }
        return result;
    }
}
