package com.microsoft.clarity.bd0;

import android.content.Context;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/** Checks that the system web view, which plugin pages load in, can be used; when it can't, says so. */
public class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public void a(Context context, CallbackContext callback) {
        ApiPluginResult result = new ApiPluginResult();
        try {
            CookieManager.getInstance();
            result.setCode("QAP_SUCCESS");
            callback.success(result);
        } catch (RuntimeException e) {
            Toast.makeText(context, "Android System WebView is not available", Toast.LENGTH_LONG).show();
            result.setCode("QAP_FAILURE");
            result.setErrorMsg(e.getMessage());
            callback.fail(result);
        }
    }
}
