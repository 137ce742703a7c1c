package com.taobao.qianniu.qap.bridge.api;

import com.microsoft.clarity.ed0.a;
import com.microsoft.clarity.ed0.b;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * The "QN" bridge plugin of plugin pages: caller(params) takes the page's named events; this base
 * knows none of them and answers that the event was not found.
 */
public class QNApi extends a {

    public void caller(String params, CallbackContext callbackContext) {
        b result = new b();
        result.g("QAP_API_NOT_FOUND");
        result.h("caller event not found: " + params);
        callbackContext.fail(result);
    }
}
