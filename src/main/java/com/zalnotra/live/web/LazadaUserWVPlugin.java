/*
 * Exposes the signed-in buyer's account details to web pages through a JS-bridge plugin. execute
 * dispatches on the action name. The user-info actions reply at once with login state, profile
 * fields and device identifiers. The login action starts the runtime's buyer login and answers
 * with fresh user info, whether the login succeeds or fails. The remaining known actions are
 * accepted but do nothing. regLoginEvent registers a LoginBroadcast on the app-wide
 * LocalBroadcastManager, and it turns auth broadcasts into replies on a stored callback context.
 * The receiver holds the plugin only weakly, and onDestroy unregisters it.
 */
package com.zalnotra.live.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.device.DeviceIDTools;
import com.zalnotra.android.remoteconfig.RemoteConfigSys;
import com.zalnotra.live.runtime.BuyerUserInfo;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;
import com.ut.device.UTDevice;

import java.lang.ref.WeakReference;

public class LazadaUserWVPlugin   extends WVApiPlugin {


    private static final String TAG="windvane.user";
    private static final String ACION_NAME_LOGIN = "login";
    private static final String ACION_NAME_POP_LOGIN = "popLogin";
    private static final String ACION_NAME_USER = "handlerUser";
    private static final String ACION_NAME_GET_USERINFO = "getUserInfo";
    private static final String ACION_NAME_BECOMELAZADIAN = "becomeLazadian";
    private static final String ACION_NAME_SEND_EMAIL = "sendEmail";
    private static final String ACION_NAME_SET_USERINFO  = "setUserInfo";
    private static final String ACION_NAME_LOGOUT = "logout";

    private static final String IS_LOGIN= "isLogin";
    private static final String USER_ID = "userId";
    private static final String NICK = "nick";
    private static final String PHONE = "phone";
    private static final String EMAIL = "email";
    private static final String PHONE_PREFIX = "phone_prefix";
    private static final String DEVICE_ID = "deviceId";
    private static final String UTD_ID = "utdId";
    private static final String INSTALL_ID = "app_install_id";
    private static final String AVATAR = "avatar";

    private static final String LOGIN_CALLBACK_TYPE = "loginCallbackType";
    private static final String LOGIN_CALLBACK_TYPE_CANCEL = "AUTH_CANCEL";
    private static final String LOGIN_CALLBACK_TYPE_ERROR = "AUTH_ERROR";
    private static final String LOGIN_CALLBACK_TYPE_SIGNOUT = "AUTH_SIGN_OUT";
    private static final String LOGIN_CALLBACK_KEEP_ALIVE = "keepAlive";


    private static final String ORANGE_MODULE_ERROR_CALLBACK = "useNewErrorCallback";

    private static final String ACTION_AUTH_STARTED = "com.zalnotra.android.auth.AUTH_STARTED";
    private static final String ACTION_AUTH_ERROR = "com.zalnotra.android.auth.AUTH_ERROR";
    private static final String ACTION_AUTH_SUCCESS = "com.zalnotra.android.auth.AUTH_SUCCESS";
    private static final String ACTION_AUTH_SIGN_OUT = "com.zalnotra.android.auth.AUTH_SIGN_OUT";

    private static final String ACTION_AUTH_CANCEL = "com.zalnotra.android.auth.AUTH_CANCEL";
    /**
     * A single shared filter, filled once in the static block, covers the five auth actions that
     * onReceive handles.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();
    static {
        INTENT_FILTER.addAction(ACTION_AUTH_STARTED);
        INTENT_FILTER.addAction(ACTION_AUTH_ERROR);
        INTENT_FILTER.addAction(ACTION_AUTH_SUCCESS);
        INTENT_FILTER.addAction(ACTION_AUTH_SIGN_OUT);
        INTENT_FILTER.addAction(ACTION_AUTH_CANCEL);
    }

    /**
     * Holds at most one receiver per plugin. regLoginEvent reuses it, and both onDestroy and
     * LoginBroadcast.unregister clear it.
     */
    private LoginBroadcast loginBroadcastReceiver ;
    
    /**
     * Replies with isLogin as the string "true" or "false". Profile fields are added only when the
     * buyer is logged in and the buyer info is non-null. The device ID is added only when
     * non-empty, and utdId is always added. Any Throwable, such as a null session or user DTO,
     * turns the reply into error(), so success is never sent with half-built data.
     */
    private void getUserInfo(WVCallBackContext wvCallBackContext) {
        try {
            WVResult wvResult = new WVResult();
            if (LazLivePushSDKRuntime.getInstance().isBuyerLoggedIn()) {
                BuyerUserInfo buyerUserInfo = LazLivePushSDKRuntime.getInstance().getBuyerInfo();
                wvResult.addData(IS_LOGIN, "true");
                if (buyerUserInfo != null) {
                    wvResult.addData(USER_ID, buyerUserInfo.getLoginSession().getUserId());
                    wvResult.addData(NICK, buyerUserInfo.getGlobalUserDTO().getFullName());
                    wvResult.addData(EMAIL, buyerUserInfo.getGlobalUserDTO().getEmail());
                    wvResult.addData(AVATAR, buyerUserInfo.getGlobalUserDTO().getAvatar());
                }
            } else {
                wvResult.addData(IS_LOGIN, "false");
            }
            String deviceId = DeviceIDTools.getGoogleAdid();
            if (!TextUtils.isEmpty(deviceId)) {
                wvResult.addData(DEVICE_ID, deviceId);
            }
            // mContext is the context held by the WVApiPlugin base class.
            String utdid = UTDevice.getUtdid(LazadaUserWVPlugin.this.mContext);
            wvResult.addData(UTD_ID, utdid);
            wvCallBackContext.success(wvResult);
        }catch(Throwable e) {
            wvCallBackContext.error();
        }
    }

    /**
     * Success and failure both answer with getUserInfo, so the page learns the outcome from
     * isLogin. An exception while starting the login replies with error() instead.
     */
    private void login(String scene, final WVCallBackContext wvCallBackContext) {
        try {
            LazLivePushSDKRuntime.getInstance().loginBuyer(new LazLivePushSDKRuntime.IBuyerLoginListener() {
                @Override
                public void buyerLoginSucc() {
                    LazadaUserWVPlugin.this.getUserInfo(wvCallBackContext);
                }

                @Override
                public void buyerLoginFail() {
                    LazadaUserWVPlugin.this.getUserInfo(wvCallBackContext);
                }
            });
        }catch (Throwable e){
            wvCallBackContext.error();
        }
    }

    /**
     * The first call creates and registers the receiver. Later calls rebind the same receiver to
     * this plugin and the newest callback context, so auth replies go only to the most recent
     * context. The flag sets keepAlive, which decides whether the notify methods reply with
     * successAndKeepAlive.
     */
    private final void regLoginEvent(WVCallBackContext wvCallback, boolean z) {
        final LoginBroadcast existingReceiver = this.loginBroadcastReceiver;
        if (existingReceiver == null) {
            final  LoginBroadcast newReceiver = new LoginBroadcast();
            newReceiver.setPlugin(this).setCallContext(wvCallback);
            this.loginBroadcastReceiver = newReceiver;
            LocalBroadcastManager.getInstance(LazGlobal.sApplication).registerReceiver(newReceiver, INTENT_FILTER);
        } else {
            existingReceiver.setPlugin(this).setCallContext(wvCallback);
        }
        final LoginBroadcast receiver = this.loginBroadcastReceiver;
        receiver.setKeepAlive(z);


    }

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        // handlerUser and getUserInfo are handled the same way. The no-op actions return true, so
        // the bridge treats them as handled even though no reply is sent. Unknown actions return
        // false.
        if(TextUtils.equals(action, ACION_NAME_USER) || TextUtils.equals(action, ACION_NAME_GET_USERINFO) ) {
                getUserInfo(wvCallBackContext);
            return  true;
        }else if(TextUtils.equals(action, ACION_NAME_LOGIN)) {
                login(params, wvCallBackContext);
                return true;
        }else if(TextUtils.equals(action, ACION_NAME_POP_LOGIN)) {
            return true;
        }else if(TextUtils.equals(action, ACION_NAME_BECOMELAZADIAN)) {
            return  true;
        }else if(TextUtils.equals(action, ACION_NAME_SEND_EMAIL)) {
            return  true;
        }else if(TextUtils.equals(action, ACION_NAME_SET_USERINFO)) {
            return  true;
        }else if(TextUtils.equals(action, ACION_NAME_LOGOUT)) {
            return  true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops auth events from reaching a destroyed plugin. Clearing the
        // field makes a later regLoginEvent register a new receiver.
        super.onDestroy();
        Log.i(TAG, "user wv plugin ondestroy");
        if (this.loginBroadcastReceiver != null) {
            this.loginBroadcastReceiver.unregister();
            this.loginBroadcastReceiver = null;
            Log.i(TAG, "user wv plugin unregister");
        }

    }


    /**
     * 接收登录登出事件
     * */
    public static class LoginBroadcast extends  BroadcastReceiver{
        public boolean keepAlive =false;
        /**
         * Held weakly because the receiver stays registered with the app-wide manager. Once the
         * plugin is collected, auth-success events are ignored.
         */
        public WeakReference<LazadaUserWVPlugin> pluginRef;
        public WVCallBackContext callContext;

        public LoginBroadcast setPlugin(LazadaUserWVPlugin plugin){
            if(plugin != null ){
                pluginRef = new WeakReference(plugin);
            }else {
                pluginRef = null;
            }
            return  this;
        }

        public void setKeepAlive(boolean alive) {
            this.keepAlive=alive;
        }

        public LoginBroadcast setCallContext(WVCallBackContext wvCallBackContext) {
            this.callContext = wvCallBackContext;
            return this;
        }

        /**
         * The flag is on only when the config value parses as true under Boolean.parseBoolean. A
         * missing value defaults to "", which gives false, and any exception also gives false.
         */
        public final boolean isNewErrorCallbackEnabled() {
            try {
                String config = RemoteConfigSys.getInstance().getConfig("domain_trusted", ORANGE_MODULE_ERROR_CALLBACK, "").getDataString();
                return Boolean.parseBoolean(config);
            } catch (Throwable th) {
                return false;
            }
        }

        /**
         * Clears the plugin's receiver field only while the plugin is still reachable.
         */
        public void unregister(){
            LocalBroadcastManager.getInstance(LazGlobal.sApplication).unregisterReceiver(this);
            if (pluginRef != null ) {
                LazadaUserWVPlugin plugin = pluginRef.get();
                if (plugin != null) {
                    plugin.loginBroadcastReceiver = null;
                }
            }
        }

        /**
         * With keepAlive, sends an HY_SUCCESS result tagged AUTH_ERROR that keeps the callback
         * alive. Without it, sends a plain success with no data. Does nothing when no callback
         * context is set.
         */
        public final void notifyError(){
            if (callContext != null ) {
                if (keepAlive) {
                    WVResult result = new WVResult("HY_SUCCESS");
                    result.addData(LOGIN_CALLBACK_TYPE, LOGIN_CALLBACK_TYPE_ERROR);
                    callContext.successAndKeepAlive(result.toJsonString());
                } else {
                    callContext.success();
                }
            }
        }

        /**
         * Sends a plain error() unless both the remote flag and keepAlive are on. In that case it
         * sends a keep-alive success tagged AUTH_SIGN_OUT.
         */
        public final void notifySignOut(){
            if (callContext != null ) {
                if (!isNewErrorCallbackEnabled() || !keepAlive) {
                    callContext.error();
                } else {
                    WVResult wVResult = new WVResult("HY_SUCCESS");
                    wVResult.addData(LOGIN_CALLBACK_TYPE, LOGIN_CALLBACK_TYPE_SIGNOUT);
                    callContext.successAndKeepAlive(wVResult.toJsonString());
                }

            }
        }

        /**
         * Always reports success as "false". With keepAlive it adds the AUTH_CANCEL type and sends
         * keep-alive JSON; otherwise it sends a one-time success.
         */
        public final void notifyCancel(){
            if (callContext != null) {
                WVResult wVResult = new WVResult();
                wVResult.addData("success", "false");
                if (keepAlive) {
                    wVResult.addData(LOGIN_CALLBACK_TYPE, LOGIN_CALLBACK_TYPE_CANCEL);
                    callContext.successAndKeepAlive(wVResult.toJsonString());
                } else {
                    callContext.success(wVResult);
                }
            }

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with no action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            Log.i(TAG, "on recieve action:" + action);

            if (TextUtils.equals(action, ACTION_AUTH_STARTED)) {
                // nothing to do when authentication starts
            } else if (TextUtils.equals(action, ACTION_AUTH_SUCCESS)) {
                // Answers on the stored context with fresh user info, but only while the plugin is
                // still reachable.
                if (pluginRef != null) {
                    LazadaUserWVPlugin plugin = pluginRef.get();
                    WVCallBackContext wvCallback = callContext;
                    if (plugin != null ) {
                        plugin.getUserInfo(wvCallback);
                    }
                }
            } else if (TextUtils.equals(action, ACTION_AUTH_ERROR)) {
                // AUTH_ERROR is routed to notifySignOut, whose reply depends on the remote flag.
                // AUTH_SIGN_OUT is routed to notifyError.
                notifySignOut();
            } else if (TextUtils.equals(action, ACTION_AUTH_SIGN_OUT)) {
                notifyError();
            } else if (TextUtils.equals(action, ACTION_AUTH_CANCEL)) {
                notifyCancel();
            }
        }
    }

}
