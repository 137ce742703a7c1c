/*
 * Evaluates a data-parser expression that picks one localized string out of a JSON object keyed by
 * language code, using the app's current language from CountryProvider. evalWithArgs accepts the
 * object either as JSON text or as a parsed JSONObject. Whenever it cannot produce a localized
 * value, it returns its first argument unchanged.
 */
package com.global.seller.center.chameleon.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;
import country.CountryProvider;

public class DXDataParserGetLocalStringWithJson extends BaseDataParser {

    public static final long DX_PARSER_GETLOCALSTRINGWITHJSON = 2854394002769512686L;

    /**
     * Maps five two-letter codes to other codes, for example "pk" becomes "ur" and "mm" becomes
     * "my"; any other value, including null, passes through unchanged.
     */
    private static String correctLanguageCode(String languageCode) {
        if (TextUtils.equals(languageCode, "pk")) {
            return "ur";
        } else if (TextUtils.equals(languageCode, "bd")) {
            return "bn";
        } else if (TextUtils.equals(languageCode, "lk")) {
            return "si";
        } else if (TextUtils.equals(languageCode, "np")) {
            return "ne";
        } else if (TextUtils.equals(languageCode, "mm")) {
            return "my";
        } else {
            return languageCode;
        }
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0) {
            return null;
        }

        try {
            JSONObject json = null;
            if (args[0] instanceof String) {
                json = JSON.parseObject((String) args[0]);
                if (json == null) {
                    return args[0];
                }
            } else if (args[0] instanceof JSONObject) {
                json = (JSONObject) args[0];
            }

            // Also covers arguments that are neither a String nor a JSONObject, and objects with
            // no keys.
            if (json == null || json.size() == 0) {
                return args[0];
            }

            String language = CountryProvider.getLanguage();
            String languageCode = correctLanguageCode(language);

            // Lookup order is the corrected current language, then "en", then whichever key the
            // key set yields first; for language "pk" and {"ur":"A","en":"B"} the result is "A",
            // and for {"fr":"C"} it is "C".
            if (json.containsKey(languageCode)) {
                return json.getString(languageCode);
            } else if (json.containsKey("en")) {
                return json.getString("en");
            } else {
                return json.getString(json.keySet().iterator().next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return args[0];
    }
}
