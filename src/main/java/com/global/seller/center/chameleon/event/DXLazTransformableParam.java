/*
 * Replaces a template placeholder with a live value: country, language, device utdid or user id.
 * tryTransform returns its input unchanged when it matches no symbol exactly.
 */
package com.global.seller.center.chameleon.event;

import android.text.TextUtils;

import com.global.seller.center.foundation.session.LoginModule;
import com.ut.device.UTDevice;

import appcontext.AppContextHolder;
import country.CountryProvider;

public enum DXLazTransformableParam {

    COUNTRY("@country"),
    LANGUAGE("@lang"),
    UTDID("@utdid"),
    USERID("@uid"),
    ;

    private String symbol;

    DXLazTransformableParam(String symbol) {
        this.symbol = symbol;
    }

    public static String tryTransform(String response) {
        DXLazTransformableParam[] values = DXLazTransformableParam.values();
        for (DXLazTransformableParam param : values) {
            if (TextUtils.equals(param.symbol, response)) {
                return param.getTransformData();
            }
        }
        return response;
    }

    /**
     * Each value is fetched when called, not cached in the constant.
     */
    public String getTransformData() {
        String transformData = "";
        switch (this) {
            case COUNTRY:
                transformData = CountryProvider.getCountry();
                break;
            case LANGUAGE:
                transformData = CountryProvider.getLanguage();
                break;
            case UTDID:
                transformData = UTDevice.getUtdid(AppContextHolder.getContext());
                break;
            case USERID:
                transformData = LoginModule.getInstance().getUserId();
                break;
            default:
                break;
        }
        return transformData;
    }
}
