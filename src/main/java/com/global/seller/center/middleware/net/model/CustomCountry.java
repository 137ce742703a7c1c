/*
 * Applies a country, language and user to an mtop request builder. Subclasses supply the three
 * values, and the instance bind methods pass them to the static bind, which adds region and
 * language headers and sets three domains on the builder for a country.
 */
package com.global.seller.center.middleware.net.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.kit.config.IMtopConfig;
import com.microsoft.clarity.mk.CountryLanguageHelper;

import java.util.Map;

import mtopsdk.mtop.intf.MtopBuilder;

public abstract class CustomCountry {

    public void bind(MtopBuilder call) {
        bind(call, null);
    }

    public void bind(MtopBuilder call, Map<String, String> headers) {
        bind(call, getCountryName(), getLanguageName(), getUserInfo(), headers);
    }

    public abstract String getCountryName();
    public abstract String getLanguageName();
    public abstract String getUserInfo();

    public static void bind(MtopBuilder call, String countryCode, String languageCode, String userInfo, Map<String, String> headers) {
        // If the caller passes a map, entries go into it and the caller must apply it; otherwise a
        // map is created only when a header is needed.
        boolean isUseGlobal = headers != null;

        // 使用指定 countryCode 作为国家
        if (!TextUtils.isEmpty(countryCode)) {
            if (headers == null) {
                headers = new ArrayMap<>();
            }
            headers.put("x-i18n-regionID", CountryLanguageHelper.getRegionId(countryCode));
            IMtopConfig mtopConfig = com.microsoft.clarity.bj.a.c().e();
            // Passes the mtop config's domains for indices 0, 1 and 2 for this country.
            call.F(
                    mtopConfig.getMtopDomain(0, countryCode),
                    mtopConfig.getMtopDomain(1, countryCode),
                    mtopConfig.getMtopDomain(2, countryCode)
            );
        }

        // 使用指定 localeCode 作为语言
        if (!TextUtils.isEmpty(languageCode)) {
            String localeCode = CountryLanguageHelper.getLocaleTag(countryCode, languageCode);
            // The one-argument getLocaleTag normalizes the tag again; countryCode may be empty
            // here.
            localeCode = CountryLanguageHelper.getLocaleTag(localeCode);
            if (headers == null) {
                headers = new ArrayMap<>();
            }
            headers.put("x-i18n-language", localeCode);
        }

        // 使用指定 userInfo 作为用户
        if (!TextUtils.isEmpty(userInfo)) {
            call.Z(userInfo);
        }

        // 未传入 headers 时，将新建的 headers 设置到请求上
        if (!isUseGlobal && headers != null) {
            call.s(headers);
        }
    }
}
