package com.taobao.zcache.core;

import androidx.annotation.Keep;

import com.microsoft.clarity.zk0.c;

import java.util.Map;

@Keep
public interface IZCacheProxy {
    /**
     * send request.
     */
    void sendRequest(ProxyRequest req, c callback);


    /**
     * log.
     */
    void log(LogLevel level, String tag, String log);

    /**
     * 分析。
     */
    void commitMonitor(String module, Map<String, String> dimensionMaps, Map<String, Double> measureMaps);

    /**
     * network.
     */
    NetworkStatus networkStatus();

    /**
     * called when a pack is updated.
     */
    void onPackUpdated(String packName);

    /**
     * called when first update queue is finished.
     */
    void onFirstUpdateQueueFinished(int packsSize);
}
