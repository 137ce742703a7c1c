/*
 * Receives the getXYById script result and forwards it, with double quotes removed, to the
 * helper's handleJsCallback, using the view and callback held by the originating XyByIdRunnable.
 * An empty result is only logged.
 */
package com.alibaba.androidimonkey.utils;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.microsoft.clarity.z3.j;

public class XyByIdCallback implements ValueCallback<String> {
    public final XyByIdRunnable runnable;

    public XyByIdCallback(XyByIdRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onReceiveValue(String result) {
        if (!TextUtils.isEmpty(result)) {
            runnable.helper.handleJsCallback(result.replace("\"", ""), runnable.view, runnable.callback);
        } else {
            j.b("getXYById：result is null");
        }
    }
}
