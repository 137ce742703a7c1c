package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.global.seller.center.container.H5Utils;

import appcontext.AppContextHolder;
import country.CountryProvider;

/**
 * "WVAppInfoExtend": getAppInfo tells a page the app's version, country and language.
 */
public class WVApiAppInfoPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"getAppInfo".equals(action)) {
            return false;
        }
        WVResult result = new WVResult();
        result.addData("appVersion", H5Utils.getAppVersion(AppContextHolder.getContext()));
        result.addData("country", CountryProvider.getCountry());
        result.addData("language", CountryProvider.getLanguage());
        callbackContext.success(result);
        return true;
    }
}
