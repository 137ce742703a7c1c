package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * Stand-in for AliWeex's "navigationBar" module: a Weex page's title, style, show and hide of its bar go to the
 * app's navigation bar hook; the page's callback hears the hook's result.
 */
public class WXNavigationBarModule extends WXModule {
    private static INavigationBarModuleAdapter adapter;

    public static void setAdapter(INavigationBarModuleAdapter navigationBarAdapter) {
        adapter = navigationBarAdapter;
    }

    private void answer(WXError error, JSCallback callback) {
        if (callback != null) {
            JSONObject result = new JSONObject();
            result.put("result", error == null ? "WX_NOT_SUPPORTED" : error.result);
            callback.invoke(result);
        }
    }

    @JSMethod
    public void setTitle(JSONObject options, JSCallback callback) {
        answer(adapter == null ? null : adapter.setTitle(mWXSDKInstance, options), callback);
    }

    @JSMethod
    public void setStyle(JSONObject options, JSCallback callback) {
        answer(adapter == null ? null : adapter.setStyle(mWXSDKInstance, options), callback);
    }

    @JSMethod
    public void show(JSONObject options, JSCallback callback) {
        answer(adapter == null ? null : adapter.show(mWXSDKInstance, options), callback);
    }

    @JSMethod
    public void hide(JSONObject options, JSCallback callback) {
        answer(adapter == null ? null : adapter.hide(mWXSDKInstance, options), callback);
    }
}
