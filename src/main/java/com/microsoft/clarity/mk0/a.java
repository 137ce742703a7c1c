package com.microsoft.clarity.mk0;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

import com.alibaba.fastjson.JSON;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * A JS API call made from a web page of the running mini app (its id in pendingData): the result goes
 * back to the page through WindVane's callback.
 */
public class a extends JSInvokeContext<IWVWebView> {
    public final WVCallBackContext callback;

    public a(IWVWebView webView, WVCallBackContext callback) {
        super(webView);
        this.callback = callback;
        pendingData = new HashMap<>();
        pendingData.put("appId", com.microsoft.clarity.yj0.a.o().appId);
    }

    @Override
    public void handleResponse(Map<String, Object> result) {
        if (status == Status.SUCCESS) {
            callback.success(JSON.toJSONString(result));
        } else {
            callback.error(JSON.toJSONString(result));
        }
    }

    @Override
    public void handleSuccess(Map<String, Object> result) {
        callback.success(JSON.toJSONString(result));
    }
}
