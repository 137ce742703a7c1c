/*
 * Gives JS two methods that take a bridge name, a method and parameters and pass them, together
 * with this module's instance, to b.b or b.a. The instance is also handed to b.c when the activity
 * is destroyed.
 */
package com.taobao.qianniu.qap.bridge.we;

import com.microsoft.clarity.id0.b;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * Description: 统一的调用QAP Bridge方法的入口
 */
public class QAPCaller extends WXModule {
    @Override
    public void onActivityDestroy() {
        b.c(mWXSDKInstance);
        super.onActivityDestroy();
    }

    @JSMethod(uiThread = false)
    public Object call(String bridgeName, String method, String params, String errorCode, String fileName, String fileLine) {
        // With uiThread = false, both methods run off the UI thread, and their return value goes
        // back to the JS caller unchanged.
        return b.b(mWXSDKInstance, bridgeName, method, params, errorCode, fileName, fileLine);
    }

    @JSMethod(uiThread = false)
    public Object callSync(String bridgeName, String method, String params) {
        return b.a(mWXSDKInstance, bridgeName, method, params);
    }
}
