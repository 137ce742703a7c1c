/*
 * Gives hosted pages locale information in two ways. A static sender pushes a locale-change event
 * as a global local broadcast, and a plugin method returns the current locale tag synchronously.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;

public class QAPInternationalization extends ApiPlugin {
    public static final String LOCALE_CHANGE_KEY = "LocaleChange";
    private static final String TAG = "QAPInternationalization";

    /**
     * Wraps value under "info" and sends it as a JSON string extra beside the key, e.g. locale
     * "th" gives {"info":{"locale":"th"}}. LocalBroadcastManager keeps delivery within this app's
     * process.
     */
    private static void sendGlobalEventBroadcast(Context context, String key, JSONObject value) {
        Intent intent = new Intent("com.taobao.qianniu.qap.broadcast.action_global");
        intent.putExtra("com.taobao.qianniu.qap.broadcast.key", key);
        JSONObject eventValue = new JSONObject();
        eventValue.put("info", value);
        intent.putExtra("com.taobao.qianniu.qap.broadcast.value", eventValue.toJSONString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static void sendLocaleChangeEvent(Context context, String locale) {
        com.alibaba.fastjson.JSONObject info = new JSONObject();
        info.put("locale", locale);
        QAPInternationalization.sendGlobalEventBroadcast(context,LOCALE_CHANGE_KEY,info);
    }

    /**
     * Runs off the UI thread and ignores param. The result always carries code QAP_SUCCESS, with
     * data holding the locale tag for the current language code.
     */
    @QAPPluginAnno(runOnUIThread = false)
    public Object getLocaleSync(String param) {
        ApiPluginResult result = new ApiPluginResult();
        result.setCode("QAP_SUCCESS");
        JSONObject data = new JSONObject();
        data.put("locale", com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode()));
        result.setData(data);
        return result.toJSONObject();
    }
}
