/*
 * Handles openURL for script pages. On a QAPWXSDKInstance the url is wrapped as a JSON object with
 * a single "url" key and passed with the "push" api to callApiPlugin; other instances get the url
 * rewritten by rewriteUri with "link" and opened by the parent module, with any exception only
 * printed.
 */
package com.taobao.qianniu.qap.bridge.we;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.id0.b;
import com.taobao.qianniu.qap.container.we.QAPWXSDKInstance;
import com.taobao.weex.annotation.JSMethod;

public class WXEventModule extends com.alibaba.aliweex.adapter.module.WXEventModule {

    @Override
    @JSMethod(uiThread = false)
    public void openURL(String url) {
        if (mWXSDKInstance instanceof QAPWXSDKInstance) {
            JSONObject param = new JSONObject();
            param.put("url", url);
            callApiPlugin("push", param.toJSONString(), "", "");
        } else {
            try {
                super.openURL(mWXSDKInstance.rewriteUri(Uri.parse(url), "link").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void callApiPlugin(String api, String param, String namespace, String extraData) {
        // Forwards the instance, the fixed "navigator" group and the given strings to b.b, with an
        // empty string as the last argument.
        b.b(mWXSDKInstance, "navigator", api, param, namespace, extraData, "");
    }
}
