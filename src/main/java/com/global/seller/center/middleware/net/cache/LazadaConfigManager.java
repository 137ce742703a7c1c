/*
 * Serves string and int settings by reading a preference store first and falling back to
 * OrangeConfig, and refreshes that store from an mtop API in the background. Each getConfig2 call
 * may start fetchConfig, which keeps one request in flight at a time and, on success, writes each
 * key=value line of the response model into the preference store for later reads. The volatile
 * flags and lastFetchTime are shared between reader threads and the network callback.
 */
package com.global.seller.center.middleware.net.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.oj.StringHelper;
import com.taobao.orange.OrangeConfig;

import org.json.JSONObject;

public class LazadaConfigManager {

    public static String TAG = "LazadaConfigManager";

    public static LazadaConfigManager instance = new LazadaConfigManager();

    /**
     * Set at construction, so the five-minute window first counts from then; only a success
     * callback with non-null data moves it forward.
     */
    public long lastFetchTime = SystemClock.elapsedRealtime();
    public volatile boolean hasFetched = false;
    public volatile boolean isFetching = false;
    public volatile boolean enableApiFetch = true;

    public int getIntConfig(String group, String key, int defaultValue) {
        // Asks for an empty fallback so a missing value can be detected here; text such as "abc"
        // or " 12" fails Integer.valueOf and yields defaultValue.
        String value = getConfig2(group, key, "");
        if(TextUtils.isEmpty(value)) {
            return defaultValue;
        } else {
            int result = defaultValue;
            try {
                result = Integer.valueOf(value);
            } catch (Exception e) {
            }
            return result;
        }
    }

    public String getConfig2(String group, String key, String defaultValue) {
        // Looks up by key alone and ignores group, so a value stored by fetchConfig wins over
        // OrangeConfig for every group.
        String value = PreferenceStore.global().getString(key, "");
        AppLogger.debug(TAG, "getConfig from mtop" + value);
        if(StringHelper.isEmpty(value)) {
            value = OrangeConfig.getInstance().getConfig(group, key, defaultValue);
            AppLogger.debug(TAG, "getConfig from orange" + value);
        }

        long nowTime = SystemClock.elapsedRealtime();
        // Refreshes after more than 300000 ms (5 × 60 × 1000) or before any fetch has completed;
        // the request is asynchronous, so this call still returns the value read above.
        if(nowTime - lastFetchTime > 5 * 60 * 1000 || !hasFetched) {
            fetchConfig();
            AppLogger.debug(TAG, "getConfig need again");
        }

        return value;
    }

    public synchronized void fetchConfig() {
        if(!enableApiFetch) {
            AppLogger.info(TAG, "not enable get config from api");
            return;
        }
        // Skips the request unless isLazadaSettingPage() returns true on the object from this call
        // chain; hasFetched stays false, so a later read tries again.
        if(!com.microsoft.clarity.bj.a.c().b().isLazadaSettingPage()) {
            return;
        }

        if(!isFetching) {
            isFetching = true;
            //将config从API中获取
            NetUtil.request("mtop.lazada.lsms.config.default.get", null, new DegradeMtopListener() {
                @Override
                public void onResponseSuccess(String apiName, String apiVersion, JSONObject data) {
                    if(data != null) {
                        lastFetchTime = SystemClock.elapsedRealtime();
                        String model = data.optString("model");
                        if(StringHelper.isNotBlank(model)) {
                            // Splits on LF or CRLF; for example "a=1\r\nb = 2" stores a as "1" and
                            // b as "2" after trimming.
                            String[] configLines = model.split("\\r?\\n");
                            if(configLines == null || configLines.length == 0) {
                                configLines = model.split("\\n");
                            }
                            if(configLines != null && configLines.length > 0) {
                                for(String line : configLines) {
                                    String[] config = line.trim().split("=");
                                    // Keeps only lines with exactly one '='; "a=b=c" gives three
                                    // parts and "a=" gives one, because split drops trailing empty
                                    // strings.
                                    if(config != null && config.length == 2) {
                                        String key = config[0].trim();
                                        String value = config[1].trim();
                                        AppLogger.debug(TAG, "config:" + key + "=" + value);
                                        PreferenceStore.global().putString(key, value);
                                    }
                                }
                            }
                        }
                    }
                    isFetching = false;
                    hasFetched = true;
                }

                @Override
                public void onResponseError(String apiName, String apiVersion, JSONObject data) {
                    // Leaves hasFetched and lastFetchTime as they were, so a failed first fetch is
                    // retried on the next read.
                    isFetching = false;
                }
            });
        }
    }

    public static LazadaConfigManager getInstance() {
        return instance;
    }

    public void setEnableApiFetch(boolean enableApiFetch) {
        this.enableApiFetch = enableApiFetch;
    }
}
