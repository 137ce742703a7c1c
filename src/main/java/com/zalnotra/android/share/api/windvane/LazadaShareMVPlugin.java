/*
 * A WindVane JS bridge plugin that lets a web page start a native share. execute accepts only the
 * "shareWithParams" action. After a click-rate check and a context check, the raw parameter string
 * goes to ShareHelper. The inner listener turns each share outcome into a single success callback
 * to the page, with the real result inside a "data" map.
 */
package com.zalnotra.android.share.api.windvane;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import androidx.annotation.Nullable;

import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareHelper;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.utils.LLog;
import com.zalnotra.android.share.utils.TouchUtils;

import java.util.HashMap;

/**
 * 分享WV插件
 */
public class LazadaShareMVPlugin extends WVApiPlugin {
    public static final String PLUGIN_NAME = "LAWVShareModule";

    private static final String TAG = "LAWVShareModule";
    private final String METHOD_NAME_SHARE = "shareWithParams";

    /**
     * Returning false tells WindVane this plugin did not handle the action, so any other action
     * name falls through.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (METHOD_NAME_SHARE.equals(action)) {
            shareWithParams(params, callbackContext);
            return true;
        }
        return false;
    }

    /**
     * When TouchUtils.checkClickEvent returns false, the page gets an error with no payload and no
     * share starts.
     */
    private void shareWithParams(String params, WVCallBackContext callbackContext) {
        if (!TouchUtils.checkClickEvent()) {
            callbackContext.error();
            return;
        }
        // The Context comes from the hosting WebView and is needed to launch the share. Without
        // one, the page receives an error message instead.
        Context c = mWebView.getContext();
        if (c == null) {
            WVResult errorResult = new WVResult("The context is invalid!");
            callbackContext.error(errorResult);
            return;
        }
        ShareHelper.shareWithParams(c, params, new WindvaneCallBackWrapper(callbackContext));
    }

    /**
     * Windvane分享事件回调
     */
    public class WindvaneCallBackWrapper implements IShareListener {
        private WVCallBackContext wvCallbackRef;

        public WindvaneCallBackWrapper(WVCallBackContext callBackContextRef) {
            this.wvCallbackRef = callBackContextRef;
        }

        /**
         * Always calls success on the bridge, even for errors and cancels. The page must read
         * data.status to learn the outcome: 0 for error, 1 for success, 2 for cancel. platformId
         * is the platform's integer value, or 0 when the platform is unknown.
         */
        private void wrapperCallback(int plateForm, int code, String message) {
            if (wvCallbackRef == null) {
                LLog.e("SHARE_SDK", "Share back error, callBack is null!");
                return;
            }

            WVResult r = new WVResult();
            r.addData("success", "true");
            r.addData("status", "success");

            HashMap<String, Object> data = new HashMap<>(1);
            data.put("status", code);
            data.put("platformId", plateForm);
            data.put("message", message);

            r.addData("data", data);
            wvCallbackRef.success(r);
        }

        @Override
        public void onError(ShareRequest.SHARE_PLATFORM platform_type, Throwable e) {
            int type = platform_type != null ? platform_type.getValue() : 0;
            wrapperCallback(type, 0, e != null ? e.getMessage() : "");
        }

        @Override
        public void onCancel(@Nullable ShareRequest.SHARE_PLATFORM platform_type) {
            int type = platform_type != null ? platform_type.getValue() : 0;
            wrapperCallback(type, 2, "");
        }

        @Override
        public void onSuccess(ShareRequest.SHARE_PLATFORM platform_type) {
            int type = platform_type != null ? platform_type.getValue() : 0;
            wrapperCallback(type, 1, "");
        }
    }
}
