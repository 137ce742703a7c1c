package com.taobao.qianniu.qap.bridge.api;

import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * The "QN" bridge plugin of plugin pages: caller(params) takes the page's named events; this base
 * knows none of them and answers that the event was not found.
 */
public class QNApi extends ApiPlugin {

    public void caller(String params, CallbackContext callbackContext) {
        ApiPluginResult result = new ApiPluginResult();
        result.setCode("QAP_API_NOT_FOUND");
        result.setErrorMsg("caller event not found: " + params);
        callbackContext.fail(result);
    }
}
