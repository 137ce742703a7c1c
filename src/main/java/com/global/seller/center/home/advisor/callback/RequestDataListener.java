package com.global.seller.center.home.advisor.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the advisor models' replies under the biz code of the request; data is null on failure.
 */
public interface RequestDataListener {
    void dataCallback(String bizCode, boolean success, JSONObject data, String retCode, String retMsg);

    void loadMoreData(String bizCode, boolean success, JSONObject data, String retCode, String retMsg);

    default void onLoadFinished(String bizCode) {
    }
}
