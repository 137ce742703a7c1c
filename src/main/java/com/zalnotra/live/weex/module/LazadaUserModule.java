package com.zalnotra.live.weex.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.session.LoginModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * The "user" module of the live pages: the signed-in seller.
 */
public class LazadaUserModule extends WXModule {

    @JSMethod(uiThread = false)
    public JSONObject getUserInfo() {
        JSONObject info = new JSONObject();
        info.put("isLogin", !TextUtils.isEmpty(LoginModule.getInstance().getSessionId()));
        info.put("userId", LoginModule.getInstance().getUserId());
        info.put("nick", LoginModule.getInstance().getShowNick());
        return info;
    }
}
