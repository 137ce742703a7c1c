/*
 * Reads shop feature switches from the lazada_shop OrangeConfig namespace, most of them JSON
 * objects keyed by the lowercase country code from getCountryCode, and each lookup swallows
 * failures and falls back to a fixed default. The red-dot switch is cached in memory on first
 * read, taken from OrangeConfig or else from default shared preferences. A one-shot listener
 * copies the next namespace update into those preferences, and isShowRedDot caches its decision
 * for the life of the process.
 */
package com.zalnotra.android.orange;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.utils.ConfigHelper;
import com.zalnotra.android.utils.LLog;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

import org.json.JSONObject;

public class ShopConfig {
    public static final String TAG = "ShopConfig";

    public static final String LAZ_SHOP_ORANGE_GROUP = "lazada_shop";
    public static final String FOLLOW_TIPS_PERIOD = "followTipPeriod";
    public static final String IS_SHOW_SHOP_STREET = "isShowShopStreet";
    public static final String MTOP_SUPPORIT_INFO = "mtopSupportInfo";
    public static final String RED_DOT_SWITCH = "redDotSwitch";

    /**
     * Lowercased so it matches the keys looked up in the JSON switches below, e.g. "SG" becomes
     * "sg"; any failure reaching the environment country gives an empty string.
     */
    public static String getCountryCode() {
        try {
            return I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry().getCode().toLowerCase();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A missing key reads as "0"; text that is not an integer is caught and also gives 0.
     */
    public static int getFollowTipsPeriod() {
        int period = 0;
        try {
            period = Integer.valueOf(OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, FOLLOW_TIPS_PERIOD, "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return period;
    }

    private static String sRedDotConfigs;
    private static String getRedDotSwitchConfigs() {
        if (sRedDotConfigs != null) {
            LLog.d(TAG, "getRedDotSwitch from memory:" + sRedDotConfigs);
            return sRedDotConfigs;
        }
        // Set before registering so every later call returns early and the listener below is
        // registered only once per process.
        sRedDotConfigs = "";
        OrangeConfig.getInstance().registerListener(new String[]{LAZ_SHOP_ORANGE_GROUP}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String namespace, Map<String, String> configMap) {
                if (TextUtils.equals(LAZ_SHOP_ORANGE_GROUP, namespace)){
                    // Unregisters on the first update for this namespace, so only one value is
                    // copied into preferences; the in-memory sRedDotConfigs is not refreshed by
                    // it.
                    OrangeConfig.getInstance().unregisterListener(new String[]{LAZ_SHOP_ORANGE_GROUP}, this);
                    String newest = OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, RED_DOT_SWITCH, "");
                    LLog.d(TAG, "getRedDotSwitch update to sp:" + newest);
                    setSharedPreferences("lazada_shop/redDotSwitch", newest);
                }
            }
        }, true);
        sRedDotConfigs = OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, RED_DOT_SWITCH, "");
        if (!TextUtils.isEmpty(sRedDotConfigs)) {
            LLog.d(TAG, "getRedDotSwitch from orange:" + sRedDotConfigs);
            return sRedDotConfigs;
        }
        // Falls back to the value the listener saved; even an empty result is cached, so later
        // calls skip both sources.
        sRedDotConfigs = getSharedPreferences("lazada_shop/redDotSwitch", "");
        if (!TextUtils.isEmpty(sRedDotConfigs)){
            LLog.d(TAG, "getRedDotSwitch from sp:" + sRedDotConfigs);
            return sRedDotConfigs;
        }
        return sRedDotConfigs;
    }

    public static String getSharedPreferences(String key, String defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(LazGlobal.sApplication).getString(
                    key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static Boolean sShowRedDot;//默认展示
    public static boolean isShowRedDot() {
        if (sShowRedDot != null) {
            return sShowRedDot;
        }
        // Set before the lookup so an empty config, an empty country or any exception leaves and
        // caches TRUE. Example: {"sg":"1"} with country "sg" gives isTrue("1") = true, {"sg":"0"}
        // gives false, and a missing "sg" key throws and keeps TRUE.
        sShowRedDot = Boolean.TRUE;
        try {
            String jsonStr = getRedDotSwitchConfigs();
            if (TextUtils.isEmpty(jsonStr)) {
                return sShowRedDot;
            }
            String countryCode = getCountryCode();
            if (TextUtils.isEmpty(countryCode)) {
                return sShowRedDot;
            }
            sShowRedDot = isTrue(new JSONObject(jsonStr).getString(countryCode));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sShowRedDot;
    }

    public static boolean isShowShopStreet() {
        String countryCode = getCountryCode();

        try {
            // The default "false" is not a JSON object, so an unset key is caught below and
            // returns false, as does a country missing from the object.
            String jsonStr = OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, IS_SHOW_SHOP_STREET, "false");

            return new JSONObject(jsonStr).getBoolean(countryCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSupportMtop() {

        // With the global check turned off, every country is treated as supported.
        if(!ConfigHelper.isEnableShopConfigCheck){
            //goto  mtop request
            return true;
        }

        String countryCode = getCountryCode();

        // Fallback when the config is absent, unparsable or lacks the country: only "sg" is
        // supported, so "my" gives false.
        boolean isSupport = TextUtils.equals("sg", countryCode);
        try {
            String jsonStr = OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, MTOP_SUPPORIT_INFO, "");
            isSupport = new JSONObject(jsonStr).getBoolean(countryCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSupport;
    }

    /**
     * Same per-country lookup for any key in the namespace; false on any failure.
     */
    public static boolean isSwitch(String key) {
        String countryCode = getCountryCode();

        try {
            String jsonStr = OrangeConfig.getInstance().getConfig(LAZ_SHOP_ORANGE_GROUP, key, "");
            return new JSONObject(jsonStr).getBoolean(countryCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Boolean as is, Integer only when 1, String "true" or "1" ignoring case; anything else,
     * including null or a Long 1, is false.
     */
    public static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Integer) {
            return ((Integer) value) == 1;
        }
        if (value instanceof String) {
            String str = (String) value;
            return "true".equalsIgnoreCase(str) || "1".equalsIgnoreCase(str);
        }

        return false;
    }

    /**
     * apply() writes in the background, and errors are only printed.
     */
    public static void setSharedPreferences(String key, String value) {
        try {
            PreferenceManager.getDefaultSharedPreferences(LazGlobal.sApplication).edit().putString(
                    key,value).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
