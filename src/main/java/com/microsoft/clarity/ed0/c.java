package com.microsoft.clarity.ed0;

import com.taobao.qianniu.qap.bridge.CallbackContext;

/** The callback of an event the app fires at a page (a title bar tap, a search): no one waits for its answer. */
public class c extends CallbackContext {

    @Override
    public void success(ApiPluginResult result) {
    }

    @Override
    public void fail(ApiPluginResult result) {
    }

    @Override
    public void notify(ApiPluginResult result) {
    }
}
