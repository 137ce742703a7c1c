/*
 * Country helpers for the login screens, covering Pakistan, Bangladesh, Nepal, Sri Lanka and
 * Myanmar. The lookups take lowercase two-letter codes and return a name string, a dial code or a
 * flag drawable. buildCountryList instead takes upper-case country names and builds the display
 * items that loadCountries hands to a GetCountryListener. Static fields hold the current country
 * code and a string cache keyed by it, so setCurrentCountryCode should run before cacheCountryData
 * or getCachedCountryData. findLoginData finds the LoginData through the Context chain, and
 * buildAreaCodeList turns it into area-code items with at most one marked selected.
 */
package com.global.seller.center.foundation.login.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.AreaCodeItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.f3.f;
import com.microsoft.clarity.wc.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginUtils {

    public static final String COUNTRIES_KEY = "countries";

    public final static String COUNTRY_CODE_PK = "pk";
    public final static String COUNTRY_CODE_BD = "bd";
    public final static String COUNTRY_CODE_NP = "np";
    public final static String COUNTRY_CODE_LK = "lk";
    public final static String COUNTRY_CODE_MM = "mm";

    /**
     * These fields are public and non-final, but the lookup and build methods below use their own
     * string literals. Changing one of these fields changes none of those results.
     */
    public static String PK_PHONE_CODE = "92";
    public static String BD_PHONE_CODE = "880";
    public static String NP_PHONE_CODE = "977";
    public static String LK_PHONE_CODE = "94";
    public static String MM_PHONE_CODE = "95";

    /**
     * This is the key for every countryCache read and write. HashMap accepts a null key, so until
     * setCurrentCountryCode runs, data is cached and read under null.
     */
    public static String currentCountryCode;
    public static Map<String, String> countryCache = new HashMap<>();

    /**
     * The match is case-sensitive equals against the constants. Null and any unrecognised code
     * fall through to the Pakistan name, and so does upper-case "PK".
     */
    public static int getCountryNameResId(String countryCode) {
        if (COUNTRY_CODE_PK.equals(countryCode)) {
            return LoginResources.StringRes2.oblaren_login_pakistan;
        } else if (COUNTRY_CODE_NP.equals(countryCode)) {
            return LoginResources.StringRes2.oblaren_login_nepal;
        } else if (COUNTRY_CODE_LK.equals(countryCode)) {
            return LoginResources.StringRes2.oblaren_login_srilanka;
        } else if (COUNTRY_CODE_BD.equals(countryCode)) {
            return LoginResources.StringRes2.oblaren_login_bangladesh;
        } else if (COUNTRY_CODE_MM.equals(countryCode)) {
            return LoginResources.StringRes2.oblaren_login_myanmar;
        }

        return LoginResources.StringRes2.oblaren_login_pakistan;
    }

    /**
     * Uses the same fallback as the other lookups. For example, "mm" gives "+95", while null or an
     * unknown code gives "+92".
     */
    public static String getDialCode(String countryCode) {
        if (COUNTRY_CODE_PK.equals(countryCode)) {
            return "+92";
        } else if (COUNTRY_CODE_MM.equals(countryCode)) {
            return "+95";
        } else if (COUNTRY_CODE_NP.equals(countryCode)) {
            return "+977";
        } else if (COUNTRY_CODE_BD.equals(countryCode)) {
            return "+880";
        } else if (COUNTRY_CODE_LK.equals(countryCode)) {
            return "+94";
        }

        return "+92";
    }

    /**
     * Unknown codes return the Pakistan flag. By contrast, findCountryFlagId returns 0 for them.
     */
    public static int getCountryFlagId(String countryCode) {
        if (COUNTRY_CODE_PK.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_pakistan;
        } else if (COUNTRY_CODE_NP.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_nepal;
        } else if (COUNTRY_CODE_LK.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_srilanka;
        } else if (COUNTRY_CODE_BD.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_bangladesh;
        } else if (COUNTRY_CODE_MM.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_myanmar;
        }

        return LoginResources.DrawableRes2.country_pakistan;
    }

    public static boolean isMultiLanguageEnabled() {
        // Only an exact "true" from OrangeConfigCountryHelper enables this. Any other value leaves
        // it off, including null, because TextUtils.equals is null-safe.
        return TextUtils.equals(OrangeConfigCountryHelper.getConfigByCountry("common", "switch_pk_many_lang", "false"), "true");
    }


    /**
     * Matches names case-insensitively. Null input gives null, and an empty list gives an empty
     * list. Unrecognised names are skipped, so the result can be shorter than the input. Every
     * matching item reads its strings through EnvironmentHelper.getContext, so that context must
     * be non-null whenever a name matches.
     */
    public static List<LoginCountryItem> buildCountryList(List<String> countryCodes) {
        if (countryCodes == null) {
            return null;
        }

        Context context = EnvironmentHelper.getContext();
        List<LoginCountryItem> items = new ArrayList<>();
        for (String item : countryCodes) {
            LoginCountryItem loginCountryItem = new LoginCountryItem();
            if ("PAKISTAN".equalsIgnoreCase(item)) {
                loginCountryItem.countryName = item;
                loginCountryItem.countryDisplayName = context.getString(LoginResources.StringRes2.oblaren_login_pakistan);
                loginCountryItem.roundFlag = loginCountryItem.flagId = LoginResources.DrawableRes2.country_pakistan;

                List<String> languages = new ArrayList<>();
                // Pakistan gets its local language only when the switch is on, so its list holds
                // one or two entries. The config is read again for each PAKISTAN entry in the
                // input.
                if (isMultiLanguageEnabled()) {
                    languages.add(context.getString(LoginResources.StringRes2.oblaren_login_pakistan_language));
                }
                languages.add(context.getString(LoginResources.StringRes2.lazada_login_english));
                loginCountryItem.extraLanguage = languages;
                loginCountryItem.defaultLanguage = context.getString(LoginResources.StringRes2.oblaren_login_english);
                loginCountryItem.phoneCode = "92";
                items.add(loginCountryItem);

            } else if ("BANGLADESH".equalsIgnoreCase(item)) {
                loginCountryItem.countryName = item;
                loginCountryItem.countryDisplayName = context.getString(LoginResources.StringRes2.oblaren_login_bangladesh);
                loginCountryItem.roundFlag = loginCountryItem.flagId = LoginResources.DrawableRes2.country_bangladesh;

                List<String> languages = new ArrayList<>();
                languages.add(context.getString(LoginResources.StringRes2.oblaren_login_bangladesh_language));
                languages.add(context.getString(LoginResources.StringRes2.lazada_login_english));
                loginCountryItem.extraLanguage = languages;
                loginCountryItem.defaultLanguage = context.getString(LoginResources.StringRes2.oblaren_login_english);
                loginCountryItem.phoneCode = "880";
                items.add(loginCountryItem);

            } else if ("MYANMAR".equalsIgnoreCase(item)) {
                loginCountryItem.countryName = item;
                loginCountryItem.countryDisplayName = context.getString(LoginResources.StringRes2.oblaren_login_myanmar);
                loginCountryItem.roundFlag = loginCountryItem.flagId = LoginResources.DrawableRes2.country_myanmar;

                List<String> languages = new ArrayList<>();
                // Myanmar and Nepal list English first and default to lazada_login_english. The
                // other countries put the local language first and default to oblaren_login_english.
                languages.add(context.getString(LoginResources.StringRes2.lazada_login_english));
                languages.add(context.getString(LoginResources.StringRes2.oblaren_login_myanmar_language));
                loginCountryItem.extraLanguage = languages;
                loginCountryItem.defaultLanguage = context.getString(LoginResources.StringRes2.lazada_login_english);
                loginCountryItem.phoneCode = "95";
                items.add(loginCountryItem);

            } else if ("NEPAL".equalsIgnoreCase(item)) {
                loginCountryItem.countryName = item;
                loginCountryItem.countryDisplayName = context.getString(LoginResources.StringRes2.oblaren_login_nepal);
                loginCountryItem.roundFlag = loginCountryItem.flagId = LoginResources.DrawableRes2.country_nepal;

                // Nepal gets a single English entry and is the only country here that also sets
                // language0.
                List<String> languages = new ArrayList<>();
                languages.add(context.getString(LoginResources.StringRes2.lazada_login_english));
                loginCountryItem.language0 = context.getString(LoginResources.StringRes2.lazada_login_english);
                loginCountryItem.extraLanguage = languages;
                loginCountryItem.defaultLanguage = context.getString(LoginResources.StringRes2.lazada_login_english);
                loginCountryItem.phoneCode = "977";
                items.add(loginCountryItem);

            } else if ("SRILANKA".equalsIgnoreCase(item)) {
                loginCountryItem.countryName = item;
                loginCountryItem.countryDisplayName = context.getString(LoginResources.StringRes2.oblaren_login_srilanka);
                loginCountryItem.roundFlag = loginCountryItem.flagId = LoginResources.DrawableRes2.country_srilanka;

                List<String> languages = new ArrayList<>();
                languages.add(context.getString(LoginResources.StringRes2.oblaren_login_srilanka_language));
                languages.add(context.getString(LoginResources.StringRes2.lazada_login_english));
                loginCountryItem.extraLanguage = languages;
                loginCountryItem.defaultLanguage = context.getString(LoginResources.StringRes2.oblaren_login_english);
                loginCountryItem.phoneCode = "94";
                items.add(loginCountryItem);
            }
        }
        return items;
    }

    public static String getCurrentCountryCode() {
        return currentCountryCode;
    }

    /**
     * Returns null when nothing is cached for the current code, and also after clearCountryCache.
     */
    public static String getCachedCountryData() {
        return countryCache.get(currentCountryCode);
    }

    public static void setCurrentCountryCode(String countryCode) {
        currentCountryCode = countryCode;
    }

    /**
     * Overwrites any earlier value stored under the same current code.
     */
    public static void cacheCountryData(String jsonData) {
        countryCache.put(currentCountryCode, jsonData);
    }

    public static void clearCountryCache() {
        countryCache.clear();
    }



    /**
     * This is an instance method, unlike the static lookups, and it covers four codes. "mm", null
     * and any other code return 0, whereas getCountryFlagId falls back to the Pakistan flag.
     */
    public int findCountryFlagId(String countryCode) {
        if (COUNTRY_CODE_PK.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_pakistan;
        }
        if (COUNTRY_CODE_NP.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_nepal;
        }
        if (COUNTRY_CODE_LK.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_srilanka;
        }
        if (COUNTRY_CODE_BD.equals(countryCode)) {
            return LoginResources.DrawableRes2.country_bangladesh;
        }
        return 0;
    }

    /**
     * The country code comes from e.b(loginData). Four items are built, and Myanmar is not among
     * them. They are added in the order Pakistan, Bangladesh, Sri Lanka, Nepal. At most one item
     * is marked selected, and none when the code matches none of the four.
     */
    public static List<AreaCodeItem> buildAreaCodeList(LoginData loginData) {
        String countryCode = e.b(loginData);
        Context context = EnvironmentHelper.getContext();
        List<AreaCodeItem> items = new ArrayList<>();
        AreaCodeItem itemPK = new AreaCodeItem(context.getString(LoginResources.StringRes2.oblaren_login_pakistan), "92", LoginResources.DrawableRes2.country_pakistan);
        AreaCodeItem itemBD = new AreaCodeItem(context.getString(LoginResources.StringRes2.oblaren_login_bangladesh), "880", LoginResources.DrawableRes2.country_bangladesh);
        AreaCodeItem itemNP = new AreaCodeItem(context.getString(LoginResources.StringRes2.oblaren_login_nepal), "977", LoginResources.DrawableRes2.country_nepal);
        AreaCodeItem itemLK = new AreaCodeItem(context.getString(LoginResources.StringRes2.oblaren_login_srilanka), "94", LoginResources.DrawableRes2.country_srilanka);
        if (COUNTRY_CODE_PK.equals(countryCode)) {
            itemPK.selected = true;
        } else if (COUNTRY_CODE_NP.equals(countryCode)) {
            itemNP.selected = true;
        } else if (COUNTRY_CODE_LK.equals(countryCode)) {
            itemLK.selected = true;
        } else if (COUNTRY_CODE_BD.equals(countryCode)) {
            itemBD.selected = true;
        }

        items.add(itemPK);
        items.add(itemBD);
        items.add(itemLK);
        items.add(itemNP);
        return items;
    }

    /**
     * A null listener does nothing. Otherwise success can run twice: once synchronously inside
     * this call, then again through EnvironmentHelper.post.
     */
    public static void loadCountries(final GetCountryListener listener) {
        if (listener == null) {
            return ;
        }
        final String KEY = LoginUtils.COUNTRIES_KEY;
        // Deliver the cached list first, then the fixed list on the main thread
        String savedValue = PreferenceStore.global().getString(KEY, "");
        // A stored value such as the one written below,
        // ["PAKISTAN","BANGLADESH","SRILANKA","NEPAL"], parses to four names and yields four
        // items.
        if (!f.d(savedValue)) {
            List<String> items = JSON.parseArray(savedValue, String.class);
            List<LoginCountryItem> loginCountryItems = LoginUtils.buildCountryList(items);
            listener.success(loginCountryItems);
        }

        List<String> countries = new ArrayList<>();
        countries.add("PAKISTAN");
        countries.add("BANGLADESH");
        countries.add("SRILANKA");
        countries.add("NEPAL");
        // The posted list is fixed here, and the same list is stored for the next call's
        // synchronous delivery. So while that stored value stays unchanged, both deliveries after
        // the first call carry the same four countries.
        EnvironmentHelper.post(() -> deliverCountries(listener, countries));
        PreferenceStore.global().putString(KEY, JSON.toJSONString(countries));
    }

    /**
     * Builds the items on whatever thread calls it, which from loadCountries is the
     * EnvironmentHelper.post task. listener must be non-null because it is called without a check.
     */
    public static void deliverCountries(final GetCountryListener listener, List<String> countries) {
        List<LoginCountryItem> loginCountryItems = buildCountryList(countries);
        listener.success(loginCountryItems);
    }

    public interface GetCountryListener {
        void success(List<LoginCountryItem> list);
    }

    // Walks the ContextWrapper chain until a LoginDataProvider is found
    public static LoginData findLoginData(Context context) {
        // Checks for a provider before unwrapping, so the outermost Context that implements
        // LoginDataProvider wins. A null context, or a chain that contains no provider, returns
        // null.
        Context currContext = context;
        do {
            if (currContext instanceof LoginDataProvider) {
                return ((LoginDataProvider)currContext).providerLoginData();
            } else if (currContext instanceof ContextWrapper) {
                currContext = ((ContextWrapper) currContext).getBaseContext();
            } else {
                currContext = null;
            }
        } while (currContext != null);
        return null;
    }
}
