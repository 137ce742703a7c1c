// Stand-in for the IM SDK's connection registry (com.taobao.message): every connection type sends
// its request as an mtop call through the mtopsdk stand-in (the API name under "api", its version
// under "v", the rest as parameters), answered on the main thread like mtop's own calls: 200 and the reply's data on
// success, else the HTTP-like code of the failure with no data. A request in the other form the SDK's
// callers use ("apiName", "apiVersion", its parameters as JSON in "requestData") gets the reply's data
// as JSON text under "responseData" as well.
package com.taobao.message.kit.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class ConnectionAdapterManager {
    private static final ConnectionAdapterManager INSTANCE = new ConnectionAdapterManager();

    public static ConnectionAdapterManager instance() {
        return INSTANCE;
    }

    public Connection getConnection(int type) {
        return new Connection();
    }

    public static class Connection {
        public void asyncRequest(Map<String, ?> request, IResultListener listener) {
            Map<String, Object> params = new HashMap<>(request);
            boolean jsonForm = params.containsKey("apiName");
            if (jsonForm) {
                params.put("api", params.remove("apiName"));
                params.put("v", params.remove("apiVersion"));
                Object body = params.remove("requestData");
                params.remove("needEcode");
                params.remove("needSession");
                if (body != null) {
                    params.putAll(JSON.parseObject(String.valueOf(body)));
                }
            }
            MtopRequest mtopRequest = new MtopRequest();
            mtopRequest.setApiName(String.valueOf(params.remove("api")));
            Object version = params.remove("v");
            mtopRequest.setVersion(version == null ? "1.0" : String.valueOf(version));
            mtopRequest.setData(JSON.toJSONString(params));
            new Handler(Looper.getMainLooper()).post(() -> {
                MtopResponse response = Mtop.instance(null).build(mtopRequest, null).syncRequest();
                if (listener == null) {
                    return;
                }
                if (response.isApiSuccess()) {
                    Map<String, Object> data = response.getDataJsonObject() == null ? new HashMap<>()
                            : JSON.parseObject(response.getDataJsonObject().toString());
                    if (jsonForm) {
                        data.put("responseData", response.getDataJsonObject() == null ? "{}" : response.getDataJsonObject().toString());
                    }
                    listener.onResult(200, data);
                } else {
                    listener.onResult(response.getResponseCode() == 200 ? 500 : response.getResponseCode(), null);
                }
            });
        }
    }
}
