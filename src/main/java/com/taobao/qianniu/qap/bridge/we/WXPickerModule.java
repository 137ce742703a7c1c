/*
 * Opens a list picker for script calls. show requires an Activity context, URL-decodes the param
 * and parses it with fastjson; an empty or "default" type is handed to showListPicker, and any
 * other type is refused through failureCallback. showListPicker builds an a from the context, the
 * parsed object, selectCallback and failureCallback, shows it, and only then calls successCallback
 * with no data.
 */
package com.taobao.qianniu.qap.bridge.we;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.jd0.a;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.net.URLDecoder;
import java.util.HashMap;

public class WXPickerModule extends WXModule {
    private String mTAG = "WXPickerModule";

    private void showListPicker(JSONObject jsonObject,
                                final JSCallback successCallback,
                                final JSCallback failureCallback,
                                final JSCallback selectCallback) {
        try {
            new a(mWXSDKInstance.getContext(),
                    jsonObject, selectCallback, failureCallback).show();
            // Reached only if construction and show() did not throw; an exception instead sends
            // "failed" to failureCallback when that callback is non-null.
            successCallback.invoke(null);
        } catch (Exception e) {
            QAPLogger.error(mTAG, "show list picker failed! param :" + jsonObject, e);
            if (failureCallback != null) {
                HashMap<String, Object> res = new HashMap<String, Object>(1);
                res.put("result", "failed");
                failureCallback.invoke(res);
            }
        }
    }

    @JSMethod
    public void show(String param, final JSCallback successCallback,
                     final JSCallback failureCallback, final JSCallback selectCallback) {
        if(mWXSDKInstance.getContext() instanceof Activity){
            // An empty param returns without invoking any callback.
            if (!TextUtils.isEmpty(param)) {
                try {
                    param = URLDecoder.decode(param, "utf-8");
                    JSONObject jsonObject = JSON.parseObject(param);
                    String pickerType = jsonObject.getString("type");
                    // getString returns null for a missing key, which isEmpty treats as empty, so
                    // leaving out type also selects the list picker.
                    if (TextUtils.isEmpty(pickerType) || "default".equalsIgnoreCase(pickerType)) {
                        showListPicker(jsonObject, successCallback, failureCallback, selectCallback);
                    } else {
                        HashMap<String, Object> res = new HashMap<String, Object>(1);
                        res.put("result", "Unsupported picker type: " + pickerType);
                        failureCallback.invoke(res);
                    }
                } catch (Exception e) {
                    QAPLogger.error(mTAG, "show picker failed! param :" + param, e);
                    if (failureCallback != null) {
                        HashMap<String, Object> res = new HashMap<String, Object>(1);
                        res.put("result", "failed");
                        failureCallback.invoke(res);
                    }
                }
            }
        }else{
            QAPLogger.debug(mTAG, "When call alert mWXSDKInstance.getContext() must instanceof Activity");
            HashMap<String, Object> res = new HashMap<String, Object>(1);
            res.put("result", "failed : Activity may be finished! ");
            failureCallback.invoke(res);
        }
    }
}
