/*
 * Exposes WOPC authorization operations to mini-app JavaScript: checking and confirming scopes,
 * storing and reading a per-app session key, reporting which scopes are granted, opening the
 * native authorization settings page, and guiding the user to the system permission settings.
 * Almost every method first reads "_app_key" from the params. An empty key is treated as a
 * pass-through success, except by the two session-key methods, which fail on it. Scope answers
 * persist in ScopeStorage under keys built by ScopeHelper. Slow checks run in AsyncTask background
 * work, and each path ends in a single context.success or context.failed call.
 */
package com.taobao.windmill.bundle.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.wopc.common.WopcError;
import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;
import com.taobao.windmill.bundle.wopc.model.WopcAccessToken;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.service.IWMLAppService;

import app.wml.bundle.wopc.base.utils.AuthConfig;
import app.wml.bundle.wopc.base.utils.Logger;
import app.wml.bundle.wopc.auth.AuthCallback;
import app.wml.bundle.wopc.auth.AuthManager;
import app.wml.bundle.wopc.auth.store.AuthInfo;
import app.wml.bundle.wopc.auth.store.SessionStore;
import vendor.windmill.core.module.common.util.ScopeStorage;
import vendor.windmill.core.module.wopc.ScopeHelper;
import vendor.windmill.core.module.wopc.cache.AccessTokenStore;
import vendor.windmill.core.module.wopc.report.ReportHelper;
import vendor.windmill.core.module.wopc.request.SyncScopesTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 小程序WOPC授权相关的JSBridge
 */
public class WopcWMLBridge extends JSBridge {

    /**
     * Static, so it is shared by every bridge instance. The shown code only clears it, in
     * clearCache, which tolerates null.
     */
    public static Set<String> cachedScopes;

    public static final String MODULE_NAME = "wopc";

    @JSBridgeMethod
    public void authorize(final Map<String, Object> params, final JSInvokeContext context) {
        // A null params map is rejected with PARAM_ERROR before any key lookup.
        if (params == null) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        String appKey = (String) params.get("_app_key");
        // A missing app key resolves with the boolean true, while the scope-check paths below
        // resolve with an empty JSON object.
        if (TextUtils.isEmpty(appKey)) {//没有appKey，默认放过
            context.success(true);
            Logger.log("authorize", "appKey为空");
            return;
        }
        // A global skip switch answers success before any scope is checked or any background task
        // starts.
        if (AuthConfig.isAuthSkipped()) {
            context.success(true);
            return;
        }

        // Adapts AuthManager's asynchronous outcome to the JS context. Failures become
        // NO_PERMISSION with a {code, message} map, matching the failure shape built in the
        // background task below.
        AuthCallback callback = new AuthCallback(appKey) {
            @Override
            public void onFailed(String code, String msg) {
                Map<String, String> result = new HashMap<>();
                result.put("code", code);
                result.put("message", msg);
                context.failed(Status.NO_PERMISSION, result);
            }

            @Override
            public void onSuccess(AuthInfo authInfo) {
                context.success(new JSONObject());
            }

            @Override
            public Context getContext() {
                return context.getContext();
            }
        };
        // The scope check runs in AsyncTask's background, so success or failure is reported from
        // that worker thread rather than the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                String scope = (String) params.get("scope");
                // The "scope" value is passed exactly as the JS side sent it, which may be null
                // when absent.
                AuthManager.CheckResult checkResult = AuthManager.checkScopes(null, scope, callback);
                if (checkResult.success) {
                    // When confirmation is needed, confirmScopes finishes through the callback
                    // above. Otherwise the scopes are already granted and the call resolves at
                    // once.
                    if (checkResult.needConfirm)
                        AuthManager.confirmScopes(callback, checkResult.scopes, true);
                    else
                        context.success(new JSONObject());
                } else {
                    Map<String, String> result = new HashMap<>();
                    result.put("code", checkResult.errorCode);
                    result.put("message", checkResult.errorMessage);
                    context.failed(com.taobao.windmill.module.base.Status.NO_PERMISSION, result);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Runs on the UI thread and only reads local storage, so no background task is needed.
     */
    @JSBridgeMethod(uiThread = true)
    public void getSessionKey(final Map<String, Object> params, final JSInvokeContext context) {
        if (params == null) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        String appKey = (String) params.get("_app_key");
        // Unlike authorize, a session key cannot be looked up without an app key, so this path
        // fails with NO_APP_KEY.
        if (TextUtils.isEmpty(appKey)) {
            context.failed(WopcError.ErrorType.NO_APP_KEY.toJson());
            Logger.log("getSessionKey", "appKey为空");
            return;
        }
        JSONObject result = new JSONObject();
        String sessionKey = SessionStore.get(appKey);
        // With no stored key, the call still succeeds, but the result has no "skey" field.
        if (!TextUtils.isEmpty(sessionKey)) {
            result.put("skey", sessionKey);
        }
        context.success(result);
    }

    @JSBridgeMethod
    public void getAuthSetting(Map<String, Object> params, final JSInvokeContext context) {
        if (params == null) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        final JSONObject result = new JSONObject();
        String appKey = (String) params.get("_app_key");
        // Without an app key, an empty authSetting is returned as success, mirroring authorize's
        // pass-through.
        if (TextUtils.isEmpty(appKey)) {//没有appKey，默认放过
            result.put("authSetting", new JSONObject());
            context.success(result);
            Logger.log("authorize", "appKey为空");
            return;
        }
        // The license lists the scopes this app key may hold. A null list is reported as
        // LICENSE_NET_ERROR.
        LicenseList license = ScopeHelper.getLicenseList(appKey);
        if (license == null) {
            context.failed(WopcError.ErrorType.LICENSE_NET_ERROR.toJson());
            return;
        }
        final JSONObject authSetting = new JSONObject();
        final JSONArray pendingScopes = new JSONArray();
        Collection<Scope> scopes = license.getScopes();
        if (scopes != null) {
            for (Scope scope : scopes) {
                // The stored value is a boolean string, and the default "" marks a scope never
                // answered, which stays out of authSetting. Boolean.valueOf treats anything but
                // "true" (ignoring case) as false.
                String s = ScopeStorage.getString(context.getContext(), ScopeHelper.buildScopeKey(scope.scopeName, appKey, scope.isLocal()), "");
                if (!TextUtils.isEmpty(s)) {
                    // Non-local scopes get their cached value as a provisional answer and are
                    // queued for revalidation with the server. Local scopes are reported from
                    // storage alone.
                    if (!scope.isLocal()) {
                        authSetting.put(scope.scopeName, Boolean.valueOf(s));
                        pendingScopes.add(scope.scopeName);
                    } else {
                        authSetting.put(scope.scopeName, Boolean.valueOf(s));
                    }
                }
            }
        }
        // When no non-local scope has a cached answer, the reply is built synchronously with no
        // network call.
        if (pendingScopes.isEmpty()) {
            result.put("authSetting", authSetting);
            context.success(result);
            return;
        }
        // Without a usable access token, every pending scope is forced to false. For example, a
        // cached non-local camera scope of "true" with no token is reported as false.
        WopcAccessToken token = AccessTokenStore.getToken(appKey);
        if (token == null || token.isFailure()) {//返回false
            for (Object scope : pendingScopes) {
                authSetting.put((String) scope, false);
            }
            result.put("authSetting", authSetting);
            context.success(result);
            return;
        }
        // The server sync blocks, so it runs in the background and the reply is sent from there.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The pending names are sent as one JSON array string, e.g. ["scopeA","scopeB"],
                // together with the access token.
                SyncScopesTask.Params request = new SyncScopesTask.Params(appKey,
                        pendingScopes.toJSONString(), token.accessToken);
                IWMLAppService.Result<JSONObject> temp = new SyncScopesTask(request).execute();
                if (temp != null && temp.success) {
                    // A successful sync with no data keeps the provisional cached values.
                    if (temp.data == null) {
                        result.put("authSetting", authSetting);
                        context.success(result);
                        return null;
                    }
                    // Each returned scope is written back as a non-local key, so the next call's
                    // cached values match the server. putAll then overrides the provisional
                    // entries, while scopes the server omitted keep their cached value.
                    for (String key : temp.data.keySet()) {//缓存起来，然后再放进去
                        ScopeStorage.putString(context.getContext(), ScopeHelper.buildScopeKey(key, appKey,
                                false), String.valueOf(temp.data.getBooleanValue(key)));
                    }
                    authSetting.putAll(temp.data);
                    result.put("authSetting", authSetting);
                    context.success(result);
                } else if (temp != null) {
                    //出错了，失败了，就失败了
                    ReportHelper.reportError(context.getContext(), appKey, temp.errorCode, temp.data == null ? "" : temp.data.getString("api"));
                    // After reporting the error code and the "api" field from the response,
                    // pending scopes are answered false. The call still succeeds rather than
                    // failing.
                    for (Object scope : pendingScopes) {
                        authSetting.put((String) scope, false);
                    }
                    result.put("authSetting", authSetting);
                    context.success(result);
                } else {
                    // A null sync result leaves the provisional cached values unchanged.
                    result.put("authSetting", authSetting);
                    context.success(result);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Runs the base onDestroy and then empties the static scope set, which affects every bridge
     * instance, not just this one.
     */
    public void clearCache() {
        super.onDestroy();
        if (cachedScopes != null) {
            cachedScopes.clear();
        }
    }

    @JSBridgeMethod
    public void openAuthorizeSettings(Map<String, Object> params, final JSInvokeContext context) {
        if (params == null) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        // Declared final because the broadcast receiver below compares incoming broadcasts against
        // it.
        final String appKey = (String) params.get("_app_key");
        if (TextUtils.isEmpty(appKey)) {//没有appKey，默认放过
            JSONObject result = new JSONObject();
            result.put("authSetting", new JSONObject());
            context.success(result);
            Logger.log("authorize", "appKey为空");
            return;
        }

        // The receiver is registered before the settings page opens, so a result broadcast from
        // that page can reach it. The JS call stays pending until a matching broadcast arrives.
        LocalBroadcastManager.getInstance(context.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String authSetting = intent.getStringExtra("scope");
                String key = intent.getStringExtra("appkey");
                // Broadcasts carrying another app key are ignored, and the receiver stays
                // registered for the right one.
                if (!TextUtils.equals(appKey,key)){
                    return;
                }
                JSONObject scopeSetting;
                // The "scope" extra is parsed as a JSON object string. When it is missing or
                // empty, an empty authSetting is returned.
                if (!TextUtils.isEmpty(authSetting)) {
                    scopeSetting = JSON.parseObject(authSetting);
                } else {
                    scopeSetting = new JSONObject();
                }
                JSONObject result = new JSONObject();
                result.put("authSetting", scopeSetting);
                context.success(result);

                // Unregistering after the first matching broadcast keeps later broadcasts from
                // answering the same context twice.
                LocalBroadcastManager.getInstance(context.getContext()).unregisterReceiver(this);
            }
        }, new IntentFilter("ACTION_OPEN_SETTINGS"));

        // The cast requires the invoking context to implement IWMLContext, which supplies the
        // router used to open the native page.
        IWMLContext wmlContext = (IWMLContext) context.getContext();
        wmlContext.getRouter().openPageInApp("native://wml/authorizeSettings", WMLAppManifest.PageType.NATIVE);
    }

    @JSBridgeMethod(uiThread = true)
    public void setSessionKey(final Map<String, Object> params, final JSInvokeContext context) {
        if (params == null) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        // Both values are read up front, and the app key is validated before the session key.
        String appKey = (String) params.get("_app_key");
        String sessionKey = (String) params.get("skey");
        if (TextUtils.isEmpty(appKey)) {
            context.failed(WopcError.ErrorType.NO_APP_KEY.toJson());
            Logger.log("setSessionKey", "appKey为空");
            return;
        }
        // An empty session key is rejected rather than clearing the stored one.
        if (TextUtils.isEmpty(sessionKey)) {
            context.failed(WopcError.ErrorType.PARAM_ERROR.toJson());
            Logger.log("setSessionKey", "sessionKey为空");
            return;
        }
        // Stores the session key under the app key, where getSessionKey reads it back. The call
        // resolves with an empty string.
        SessionStore.set(appKey, sessionKey);
        context.success("");
    }

    /**
     * 展示权限设置引导
     */
    @JSBridgeMethod
    public void showAuthGuide(final Map<String, Object> params, final JSInvokeContext context) {
        if (params == null) {
            // Every failure in this method passes an explicit Status together with the error JSON.
            context.failed(Status.PARAM_ERR, WopcError.ErrorType.PARAM_ERROR.toJson());
            return;
        }
        String authType = (String) params.get("authType");
        if (TextUtils.isEmpty(authType)) {
            JSONObject result = WopcError.ErrorType.PARAM_ERROR.toJson();
            result.put("message", "参数错误: authType");
            context.failed(Status.PARAM_ERR, result);
            Logger.log("showAuthGuide", "authType为空");
            return;
        }
        // An AlertDialog needs an Activity context, so any other context fails with COMMON_ERROR
        // before the dialog is built.
        if (context == null || !(context.getContext() instanceof Activity)) {
            if (context != null) {
                context.failed(Status.FAILED, WopcError.ErrorType.COMMON_ERROR.toJson());
            }
            return;
        }
        String msg = "";
        // Maps authType to the label shown in the dialog. For example, "LBS" and "LBSSERVICE" both
        // give "地理位置", so the message reads "开启地理位置权限". An unknown type leaves msg empty and falls
        // through to the PARAM_ERROR branch below.
        switch (authType) {
            case "ADDRESSBOOK"://通讯录
                msg = "通讯录";
                break;
            case "CAMERA"://相机
                msg = "相机";
                break;
            case "LBS":
            case "LBSSERVICE"://定位
                msg = "地理位置";
                break;
            case "PHOTO"://相册
                msg = "照片相册";
                break;
            case "MICROPHONE"://麦克风
                msg = "录音麦克风";
                break;
            case "NOTIFICATION"://通知栏
                msg = "通知栏";
                break;
        }

        if (!TextUtils.isEmpty(msg)) {
            final String realMsg = msg;
            new AlertDialog.Builder(context.getContext())
                    .setMessage("开启" + realMsg + "权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system details page for this app's own package. Success is
                            // reported once startActivity returns without throwing, not when the
                            // user actually grants the permission.
                            Intent localIntent = new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package",
                                    context.getContext().getPackageName(), null);
                            localIntent.setData(uri);
                            try {
                                context.getContext().startActivity(localIntent);
                                if (context != null) {
                                    context.success(Status.SUCCESS);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (context != null) {
                                    context.failed(Status.FAILED, WopcError.ErrorType.COMMON_ERROR.toJson());
                                }
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Dismissing through the cancel button resolves the call as USER_CANCELED.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (context != null) {
                                context.failed(Status.USER_CANCELED, WopcError.ErrorType.USER_CANCEL.toJson());
                            }
                        }
                    })
                    .create().show();
        } else {
            // An authType missing from the switch is answered the same way as an empty one.
            context.failed(Status.PARAM_ERR, WopcError.ErrorType.PARAM_ERROR.toJson());
            Logger.log("showAuthGuide", "authType为空");
        }


    }

}
