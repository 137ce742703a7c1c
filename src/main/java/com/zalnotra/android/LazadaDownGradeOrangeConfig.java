/*
 * Reads per-country downgrade settings from OrangeConfig. Each getter fetches a JSON string for
 * one key of a config group and picks the entry keyed by the country code from getCountryCode. The
 * string getters return an empty string, and getPdpDowngrade returns null, when the config is
 * empty, the JSON is invalid or the country key is missing, because any thrown exception is
 * caught. isOpenMessageTab instead falls back to true.
 */
package com.zalnotra.android;

import android.text.TextUtils;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.i18n.I18NMgt;
import com.taobao.orange.OrangeConfig;

import org.json.JSONObject;

public class LazadaDownGradeOrangeConfig {
    public static final String LAZADA_CART_DOWNGRADE = "cart";
    public static final String LAZADA_CHECKOUT_DOWNGRADE = "checkout";
    public static final String LAZADA_CHECKOUT_HOMEPAGE = "homePage";
    public static final String LAZADA_DOWNGRADE_DOMAIN = "domain";
    public static final String LAZADA_DOWNGRADE_KEY = "downgrade";
    public static final String LAZADA_MESSAGE_KEY = "messageSwitch";
    public static final String LAZADA_ORANGE_GROUP = "trade_core_downgrade_h5";
    public static final String LAZADA_ORANGE_MESSAGE_GROUP = "laz_message_group";
    public static final String LAZADA_PDP_DOWNGRADE = "pdp";

    public static String getCart() {
        try {
            // An empty default means no config. The parsed object maps country codes to values, so
            // with {"sg": "x"} and country "sg" the result is "x".
            String configs = OrangeConfig.getInstance().getConfig(LAZADA_ORANGE_GROUP, LAZADA_CART_DOWNGRADE, "");
            if (!TextUtils.isEmpty(configs)) {
                JSONObject jsonObject = new JSONObject(configs);
                // getString throws when the key is absent, and the catch turns that into an empty
                // result.
                return jsonObject.getString(getCountryCode());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static JSONObject getPdpDowngrade() {
        try {
            String configs = OrangeConfig.getInstance().getConfig(LAZADA_ORANGE_GROUP, LAZADA_PDP_DOWNGRADE, "");
            if (!TextUtils.isEmpty(configs)) {
                JSONObject jsonObject = new JSONObject(configs);
                // The value for the country must itself be a JSON object; anything else throws and
                // yields null.
                return jsonObject.getJSONObject(getCountryCode());
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getHomePage() {
        try {
            String configs = OrangeConfig.getInstance().getConfig(LAZADA_ORANGE_GROUP, LAZADA_CHECKOUT_HOMEPAGE, "");
            if (!TextUtils.isEmpty(configs)) {
                return new JSONObject(configs).getString(getCountryCode());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isOpenMessageTab() {
        try {
            // Uses "{}" as the default so parsing succeeds when there is no config; optBoolean
            // then returns true for a missing country.
            String configs = OrangeConfig.getInstance().getConfig(LAZADA_ORANGE_MESSAGE_GROUP, LAZADA_MESSAGE_KEY, "{}");
            JSONObject jsonObject = new JSONObject(configs);
            return jsonObject.optBoolean(getCountryCode(), true);
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }

    public static String getCheckout() {
        try {
            String configs = OrangeConfig.getInstance().getConfig(LAZADA_ORANGE_GROUP, LAZADA_CHECKOUT_DOWNGRADE, "");
            if (!TextUtils.isEmpty(configs)) {
                JSONObject jsonObject = new JSONObject(configs);
                return jsonObject.getString(getCountryCode());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCountryCode() {
        try {
            // Lowercased to match lowercase keys in the JSON; any failure along the call chain
            // returns an empty string.
            return I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry().getCode().toLowerCase();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }
}
