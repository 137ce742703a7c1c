/*
 * Exposes buyer-side values from the LazLivePushSDKRuntime singleton to Weex scripts. It offers
 * buyer info as a JSON object, the push provider's user id, a fixed session key, and a
 * pass-through that hands a chosen value and the script's callback to switchBuyerAccount.
 */
package com.zalnotra.live.weex.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.runtime.BuyerUserInfo;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class LazLivePushSDKModule extends WXModule {
    public static final String MODULE_NAME = "LazLiveSDKModule";

    /**
     * Runs on the JS thread rather than the UI thread. It returns null when the runtime holds no
     * buyer info, and otherwise fastjson's conversion of the bean's properties into a JSONObject.
     */
    @JSMethod(uiThread = false)
    public JSONObject getBuyerUserInfo() {
        BuyerUserInfo buyerUserInfo = LazLivePushSDKRuntime.getInstance().getBuyerInfo();
        if (buyerUserInfo != null) {
            return (JSONObject) JSON.toJSON(buyerUserInfo);
        }
        return null;
    }

    @JSMethod(uiThread = false)
    public String getUserId() {
        // Answers null when no push provider is registered, so the script must handle a missing
        // id.
        if (LazLivePushSDKRuntime.getInstance().getLivePushProvider() != null) {
            return LazLivePushSDKRuntime.getInstance().getLivePushProvider().getUserId();
        }
        return null;
    }

    @JSMethod
    public void buyerChoose(String chooseValue, JSCallback jsCallback) {
        LazLivePushSDKRuntime.getInstance().switchBuyerAccount(chooseValue, jsCallback);
    }

    @JSMethod(uiThread = false)
    public String getSessionKey() {
        return "buyer";
    }
}
