/*
 * Fetches widget data for a Chameleon widget and hands it to the presenter wrapped as {"data":
 * model}, or hands it null when the request fails.
 */
package com.global.seller.center.business.dynamic.framework.chameleon;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BaseModel;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import org.json.JSONObject;

public class ChameleonModel extends BaseModel {

    @NonNull
    public final IChameleonContract.IPresenter presenter;

    public ChameleonModel(@NonNull IChameleonContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(boolean cache, String api) {
        NetUtil.requestWithCache(getRequestParams(), api, cache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseSuccess(String api, String method, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    // The response's "model" field is re-parsed with fastjson and placed under
                    // "data". This is the same shape that ChameleonWidget.bindData builds from its
                    // entity.
                    result.put("data", JSON.parseObject(response.toString()).get("model"));
                    presenter.onGetData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is routed to the error path, so the presenter receives null
                    // instead of a partial result.
                    onResponseError("platform error",e.getMessage(),null);
                }
            }

            @Override
            public void onCache(JSONObject response) {
                // Cached responses are handled exactly like a live success.
                onResponseSuccess("onCache", "onCache", response);
            }

            @Override
            public void onResponseError(String api, String method, JSONObject response) {
                presenter.onGetData(null);
            }
        });
    }
}
