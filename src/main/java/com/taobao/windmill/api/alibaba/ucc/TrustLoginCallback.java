/*
 * Receives the result of the trust-login call made by TrustLoginInitCallback and answers the
 * script caller through that callback's context.
 */
package com.taobao.windmill.api.alibaba.ucc;

import android.text.TextUtils;

import com.ali.user.open.ucc.UccCallback;

import java.util.HashMap;
import java.util.Map;

public class TrustLoginCallback implements UccCallback {

    public final TrustLoginInitCallback initCallback;

    public TrustLoginCallback(TrustLoginInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void a(String site, int retCode, String message) {
        // An empty or null message is replaced by a default trust-login-failure text before being
        // reported with retCode.
        String msg = TextUtils.isEmpty(message) ? "免登失败" : message;
        initCallback.bridge.onFailCallback(initCallback.context, retCode, msg);
    }

    @Override
    public void b(String s, Map map) {
        //成功处理
        if (initCallback.context != null) {
            // The success reply is always an empty map; the received map is not forwarded.
            Map<String, String> data = new HashMap<String, String>();
            initCallback.context.succeed(data);
        }
    }


}
