/*
 * Fetches the homepage plugin list and hands the parsed result to the listener given at
 * construction. pullPlugins sends a cached request through NetUtil.requestWithCache, using the
 * inherited mMtopApi when it is set and apiName otherwise. Cached and network payloads both reach
 * onResponseSuccess, which runs parseResponse on a background thread through ThreadUtils.execute.
 * parseResponse reads "model", maps it to PluginData and posts the result list to callback through
 * EnvironmentHelper.post. Request errors go to the inherited mLazadaCallback, while parse failures
 * go to callback, so the two listeners see different outcomes.
 */
package com.global.seller.center.home.ae_store_management;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.net.mtop.OnLazadaMtopCallback;
import com.microsoft.clarity.ee.i;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.vd0.m;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for load plugins.
 *
 */
public class WorkbenchModel extends com.microsoft.clarity.u9.BaseWidgetModel {

    /**
     * Used as the log tag and as the tracking name passed to AppLogger.trackStart.
     */
    public static final String TAG = "WorkbenchModel";

    public static final String GRID_CACHE_NAME = "workbenchgrid_json";

    /**
     * The same id goes to trackStart in loadData and to trackFailure in onResponseError, so both
     * events belong to one tracked operation.
     */
    public int logId = 0;
    public int logIdFail = 1;
    public int logIdDone = 2;
    
    /**
     * Receives the plugin list on success and ("", "") when the payload is null or lacks "model";
     * request errors never reach it.
     */
    public OnLazadaMtopCallback callback;
    /**
     * Default API name, used only when the inherited mMtopApi is empty.
     */
    public String apiName = "mtop.global.merchant.mobile.homepage.plugins";


    public WorkbenchModel(OnLazadaMtopCallback callback) {
        this.callback = callback;
    }

    /**
     * The cache directory ends in "global" instead of the user id whenever StringHelper.isEmpty holds for the id.
     */
    public final String getCachePath(){
        File cacheDir = m.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), true);
        String userId = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId();
        // For example, user id "123" gives "<cacheDir>/123", and a null or empty id gives
        // "<cacheDir>/global".
        return cacheDir.getAbsolutePath() + File.separator + (StringHelper.isEmpty(userId) ? "global" : userId);
    }

    public void pullPlugins(boolean disableCache) {
        NetUtil.requestWithCache(!TextUtils.isEmpty(mMtopApi) ? mMtopApi : apiName, i.a(null), disableCache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject response) {
                AppLogger.trackFailure(logId, LZDLogBase.Module.HOME, TAG, "Pull Plugin Fail");
                AppLogger.logError(LZDLogBase.Module.HOME, TAG, "Pull Plugin Fail retCode:" + retCode + " retMsg:" + retMsg);
                // The failure is tracked and logged even when there is no listener; only the
                // notification is skipped.
                if (mLazadaCallback != null) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            mLazadaCallback.onResponseFailure(retCode, retMsg);
                        }
                    });
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject response) {
                // Parsing runs off the callback thread, and parseResponse posts its outcome back
                // through EnvironmentHelper.post.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        parseResponse(response);
                    }
                }, "");
            }

            @Override
            public void onCache(JSONObject cacheData) {
                // A cached payload takes exactly the same parse-and-deliver path as a network
                // response.
                onResponseSuccess("cache", "cache result", cacheData);
            }
        });
    }


    public final void parseResponse(JSONObject response) {
        if (response == null) {
            postFailure();
            return;
        }
        JSONObject data = null;

        // A missing "model" key makes getJSONObject throw; the exception is caught and data stays
        // null, so the check below reports failure.
        try {
            data = response.getJSONObject("model");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (data == null) {
            postFailure();
            return;
        }

        final PluginData pluginData = JSON.parseObject(data.toString(), PluginData.class);
        // A parsed model whose result is null or empty delivers nothing, neither success nor
        // failure.
        if (callback != null && pluginData!=null && pluginData.result!=null && !pluginData.result.isEmpty()) {
            // The success result is handed off through com.microsoft.clarity.cj.EnvironmentHelper.post rather than
            // delivered on the parsing thread.
            com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponseSuccess(pluginData.result);
                }
            });
        }
    }


    private void postFailure() {
        com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponseFailure("","");
            }
        });
    }

    @Override
    public void loadData(boolean disableCache) {
        AppLogger.log(LZDLogBase.Module.HOME, TAG, "Pull Plugin");
        // Tracking starts before the request so that a failure reported in onResponseError pairs
        // with this start.
        AppLogger.trackStart(logId, TAG);
        pullPlugins(disableCache);
    }
}
