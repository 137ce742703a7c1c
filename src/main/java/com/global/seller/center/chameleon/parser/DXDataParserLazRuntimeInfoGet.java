/*
 * Answers runtime queries named by the first argument: country, currency, language, user and
 * seller ids, environment, platform, current time and app type. It returns the optional second
 * argument as the default for unknown keys or failures. Country data comes from CountryProvider,
 * ids from LoginModule, and app type from the biz code of the IComponentService obtained via
 * ServiceLocator.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.chameleon.log.LLog;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;
import country.CountryProvider;
import service.ServiceLocator;

public class DXDataParserLazRuntimeInfoGet extends BaseDataParser {

    /**
     * Daily is checked before Stage, and any build that is neither counts as Online.
     */
    private static String getEnvString() {
        if (EnvConfig.isDaily()) {
            return "Daily";
        } else if (EnvConfig.isStage()) {
            return "Stage";
        } else {
            return "Online";
        }
    }

    @Override
    public Object evalWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        if (objects == null || objects.length < 1) {
            return null;
        }

        LLog.d("lazRuntimeInfoGet", JSON.toJSONString(objects));
        Object defaultObj = null;
        try {
            String key = (String) objects[0];
            if (objects.length > 1) {
                defaultObj = objects[1];
            }
            // A null key makes the string switch throw, so it reaches the catch and returns the
            // default.
            switch (key) {
                case "country":
                    return CountryProvider.getCountryCode();
                case "currency":
                    return CountryProvider.getCurrency();
                case "language":
                    return CountryProvider.getLanguage();
                case "uid":
                    //获取用户ID
                    return LoginModule.getInstance().getUserId();
                case "sellerId":
                    return LoginModule.getInstance().getRealSellerId();
                case "env":
                    return getEnvString();
                case "platform":
                    return "android";
                case "timestamp":
                    // The time is returned as text holding milliseconds since the epoch, not as a
                    // number.
                    return String.valueOf(System.currentTimeMillis());
                case "appType":
                    return ServiceLocator.getInstance().getService(IComponentService.class).getBizCode();
                default:
                    return defaultObj;
            }
        } catch (Throwable throwable) {
            CMLMonitor.reportDataParserException(throwable.toString());
        }

        return defaultObj;

    }


}
