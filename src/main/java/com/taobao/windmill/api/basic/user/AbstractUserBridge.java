package com.taobao.windmill.api.basic.user;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.HashMap;
import java.util.Map;

/** The user JS API (login, logout, getUserInfo, isLogin); a host's account system fills in the work. */
public abstract class AbstractUserBridge extends JSBridge {

    @JSBridgeMethod(uiThread = true)
    public void login(Map<String, Object> options, JSInvokeContext context) {
        doLogin(options, context);
    }

    @JSBridgeMethod(uiThread = true)
    public void logout(Map<String, Object> options, JSInvokeContext context) {
        doLogout(options, context);
    }

    @JSBridgeMethod
    public void getUserInfo(Map<String, Object> options, JSInvokeContext context) {
        context.succeed(getUserInfo(options));
    }

    @JSBridgeMethod
    public void isLogin(Map<String, Object> options, JSInvokeContext context) {
        Map<String, Object> result = new HashMap<>();
        result.put("isLogin", isLogin(options));
        context.succeed(result);
    }

    public abstract void doLogin(@Nullable Map<String, Object> options, JSInvokeContext context);

    public abstract void doLogout(@Nullable Map<String, Object> options, JSInvokeContext context);

    public abstract JSONObject getUserInfo(@Nullable Map<String, Object> options);

    public abstract boolean isLogin(@Nullable Map<String, Object> options);
}
