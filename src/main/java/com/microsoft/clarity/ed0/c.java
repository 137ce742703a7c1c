package com.microsoft.clarity.ed0;

import com.taobao.qianniu.qap.bridge.CallbackContext;

/** The callback of an event the app fires at a page (a title bar tap, a search): no one waits for its answer. */
public class c extends CallbackContext {

    @Override
    public void success(b result) {
    }

    @Override
    public void fail(b result) {
    }

    @Override
    public void notify(b result) {
    }
}
