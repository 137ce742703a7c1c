/*
 * Implements the user bridge for mini-app JavaScript on top of the Login SDK. Login is
 * asynchronous: doLogin registers a LoginReceiver that holds the caller's invoke context, then
 * starts the login. The receiver answers that context when a login result broadcast arrives and
 * then unregisters itself. Logout, user info and the login check call Login directly and answer at
 * once.
 */
package com.taobao.windmill.api.alibaba.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.windmill.api.basic.user.AbstractUserBridge;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.HashMap;
import java.util.Map;

public class AlibabaUserBridge extends AbstractUserBridge {

    /**
     * Each receiver is bound to one JS invocation. A failed, cancelled, success or logout
     * broadcast answers it and removes the receiver, so later broadcasts no longer reach it.
     */
    public static class LoginReceiver extends BroadcastReceiver {

        public JSInvokeContext invokeContext;

        public LoginReceiver(JSInvokeContext jsInvokeContext) {
            invokeContext = jsInvokeContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // The action string is mapped to the LoginAction constant of the same name. Constants
            // other than the four handled below fall to default and leave the receiver registered.
            LoginAction loginAction = LoginAction.valueOf(action);

            Map<String, Object> result = null;
            switch (loginAction) {
                case NOTIFY_LOGIN_FAILED:
                case NOTIFY_LOGIN_CANCEL:
                    LoginBroadcastHelper.unregisterLoginReceiver(invokeContext.getContext(), LoginReceiver.this);
                    result = new HashMap<>();
                    result.put("status", "failed");
                    if (invokeContext != null) {
                        invokeContext.fail(result);
                    }

                    break;
                // On success the reply is {status: success, info: {nick, userId}}, with both
                // values read from Login after the broadcast arrives.
                case NOTIFY_LOGIN_SUCCESS:
                    LoginBroadcastHelper.unregisterLoginReceiver(context, LoginReceiver.this);
                    result = new HashMap<>();
                    result.put("status", "success");
                    Map<String, Object> info = new HashMap<>();
                    String nick = Login.getNick();
                    String id = Login.getUserId();
                    info.put("nick", nick);
                    info.put("userId", id);

                    result.put("info", info);
                    if (invokeContext != null) {
                        invokeContext.succeed(result);
                    }

                    break;
                // A logout broadcast during a pending login also ends it, reported as success
                // without user info.
                case NOTIFY_LOGOUT:
                    LoginBroadcastHelper.unregisterLoginReceiver(invokeContext.getContext(), LoginReceiver.this);
                    result = new HashMap<>();
                    result.put("status", "success");
                    if (invokeContext != null) {
                        invokeContext.succeed(result);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void doLogin(@Nullable Map<String, Object> options, JSInvokeContext jsInvokeContext) {
        LoginReceiver receiver = new LoginReceiver(jsInvokeContext);
        // The receiver is registered before Login.login starts, so the result broadcast already
        // has a listener when it is sent.
        LoginBroadcastHelper.registerLoginReceiver(jsInvokeContext.getContext(), receiver);
        Login.login(true);
    }

    @Override
    public void doLogout(@Nullable Map<String, Object> options, JSInvokeContext jsInvokeContext) {
        // Replies with an empty map right after asking Login to log out; it does not wait for a
        // logout broadcast.
        Login.logout(false);
        jsInvokeContext.succeed(new HashMap<String, Object>());
    }

    @Override
    public JSONObject getUserInfo(@Nullable Map<String, Object> options) {
        JSONObject result = new JSONObject();
        result.put("nick", Login.getNick());
        result.put("userId", Login.getUserId());
        return result;
    }

    @Override
    public boolean isLogin(@Nullable Map<String, Object> options) {
        // A non-null session id counts as logged in.
        return Login.getSid() != null;
    }
}
