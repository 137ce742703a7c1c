/*
 * Inside a QAPWXSDKInstance, reload and replace become navigator calls passed to b.b. Any other
 * instance keeps the behaviour inherited from WXLocationModule.
 */
package com.taobao.qianniu.qap.bridge.we;

import com.alibaba.aliweex.adapter.module.WXLocationModule;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.id0.b;
import com.taobao.qianniu.qap.container.we.QAPWXSDKInstance;
import com.taobao.weex.annotation.JSMethod;

public class QAPLocationModule extends WXLocationModule {

    @JSMethod
    @Override
    public void reload(Boolean forceReload) {
        if (mWXSDKInstance instanceof QAPWXSDKInstance) {
            b.b(mWXSDKInstance, "navigator", "reload", "", "", "", "");
        } else {
            super.reload(forceReload);
        }
    }

    @JSMethod
    @Override
    public void replace(String url) {
        if (mWXSDKInstance instanceof QAPWXSDKInstance) {
            JSONObject params = new JSONObject();
            params.put("url", url);
            // replace is sent as a navigator push whose payload is {"url":url,"clearTop":true}.
            params.put("clearTop", true);
            b.b(mWXSDKInstance, "navigator", "push", params.toJSONString(), "", "", "");
        } else {
            super.replace(url);
        }
    }
}
