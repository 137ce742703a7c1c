package com.taobao.windmill.api.basic.network;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

/**
 * the bridge of JavaScript extend [network]: a mini app's HTTP request, file download and upload,
 * made by NetworkImpl.
 */
public class NetworkBridge extends JSBridge {

    @JSBridgeMethod
    public void request(Map<String, Object> param, final JSInvokeContext context) {
        NetworkImpl.fetch(context, new JSONObject(param), new NetworkImpl.FetchResultListener() {
            @Override
            public void onFetchResult(Object response) {
                if (Boolean.TRUE.equals(((Map) response).get("ok"))) {
                    context.succeed(response);
                } else {
                    context.fail(response);
                }
            }
        }, context.getPageName());
    }

    @JSBridgeMethod
    public void downloadFile(Map<String, Object> param, JSInvokeContext context) {
        NetworkImpl.downloadFile(context, (String) param.get("url"));
    }

    @JSBridgeMethod
    public void uploadFile(Map<String, Object> param, JSInvokeContext context) {
        NetworkImpl.uploadFile(context, (String) param.get("filePath"), new JSONObject(param).getJSONObject("header"));
    }
}
