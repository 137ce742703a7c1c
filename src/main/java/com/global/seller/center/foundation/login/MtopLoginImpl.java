/*
 * Login adapter for the mtop remote-business layer, which asks it whether a login is running and
 * whether the session is valid, and calls it to request a login. Only a null userInfo is served;
 * any non-null userInfo gets null, false or an immediate cancel. Login requests queue their
 * listeners in pendingListeners. The request that moves loginInProgress from 0 starts one
 * auto-login, which sends the stored userId and refresh token, saves the returned session, then
 * notifies and removes every queued listener. On failure the listeners get onLoginFail. Unless
 * login is disabled or ErrorConstant.k accepts the code, the user is logged out and sent to login,
 * guarded by a 5-second throttle.
 */
package com.global.seller.center.foundation.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.business.BaseSsuLoginActivity;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.ye0.c;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONArray;
import org.json.JSONObject;

public class MtopLoginImpl extends c implements IRemoteLoginAdapter {
    public static final String TAG = "MtopLoginImpl";
    public static final String AUTO_LOGIN_API = "mtop.global.seller.login.autoLogin";
    public static final String AUTO_LOGIN_ACTION = "autoLogin";
    /**
     * Listeners waiting for the current login. Access is guarded by synchronizing on the set
     * itself, and each listener is removed before it is called.
     */
    public final HashSet<onLoginListener> pendingListeners = new HashSet<>();
    /**
     * When true, a failed auto-login only resets loginInProgress and never forces a logout.
     */
    public volatile boolean loginDisabled;
    /**
     * Cleared when a login is requested or fails, and set again after a success. c() also requires
     * the stored sid to be unexpired.
     */
    public volatile boolean sessionValidFlag = true;
    /**
     * Number of login requests since the last reset. For example, three d() calls during one
     * request leave it at 3, and success sets it back to 0.
     */
    public final AtomicInteger loginInProgress = new AtomicInteger(0);
    /**
     * Set when the forced re-login runs and cleared 5 seconds after a failure, so repeated
     * failures within that window start at most one logout.
     */
    public volatile boolean loginThrottled = false;

    /**
     * The instance is created when InstanceHolder is first initialized, and Java class
     * initialization runs only once.
     */
    public static MtopLoginImpl getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final MtopLoginImpl INSTANCE = new MtopLoginImpl();

        public static MtopLoginImpl get() {
            return INSTANCE;
        }
    }

    public MtopLoginImpl() {

    }

    /**
     * 解析并保存登录结果
     *
     * @param data
     */
    public static void handleLoginResponse(JSONObject data) {
        // Nothing is saved unless loginUserDTO, loginSession and cookieList are all present. The
        // phone, expiry times, sid and cookies are all written inside the cookieList check.
        if (data != null) {
            AppLogger.d(TAG, "Login", "onLoginSuccess:");
            if (!data.isNull("loginUserDTO") && !data.isNull("loginSession")) {
                JSONObject loginUser = data.optJSONObject("loginUserDTO");
                JSONObject loginSession = data.optJSONObject("loginSession");
                JSONArray cookies = loginSession.optJSONArray("cookieList");
                List<String> cookiesStrList = new ArrayList<>();
                if (cookies != null) {
                    for (int j = 0, len = cookies.length(); j < len; j++) {
                        String cookie = cookies.optString(j);
                        if (!TextUtils.isEmpty(cookie)) {
                            cookiesStrList.add(cookie);
                        }
                    }

                    if (loginUser.has("phone")) {
                        String phone = loginUser.optString("phone");
                        LoginModule.getInstance().setPhone(phone);
                    }
                    long sessionExpiredTime = loginSession.optLong("sessionExpiredTime");
                    long tokenExpiredTime = loginSession.optLong("tokenExpireTime");
                    LoginModule.getInstance().updateTokenExpireTime(sessionExpiredTime, tokenExpiredTime);
                    // If no ISessionService is registered, sid and cookies are not saved, although
                    // phone and expiry are already stored.
                    ISessionService sessionService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class);
                    if (sessionService != null) {
                        String sid = loginSession.optString("sid");
                        sessionService.saveLoginData(sid, cookiesStrList);
                    }
                }
            }
        }
    }

    @Override
    public com.microsoft.clarity.ye0.a a(String userInfo) {
        // The context carries the user ID, user name and session ID read from LoginModule.
        if (null != userInfo) {
            return null;
        }
        AppLogger.log(TAG, "userInfo: " + userInfo + ", getLoginContext");
        com.microsoft.clarity.ye0.a loginContext = new com.microsoft.clarity.ye0.a();
        loginContext.b = LoginModule.getInstance().getUserId();
        loginContext.c = LoginModule.getInstance().getUserName();
        loginContext.a = LoginModule.getInstance().getSessionId();
        return loginContext;
    }

    @Override
    public void d(String userInfo, onLoginListener listener, boolean expiredonly) {
        // Non-null userInfo cancels at once, so listener must be non-null on this path.
        if (userInfo != null) {
            listener.onLoginCancel();
            return;
        }

        AppLogger.log(TAG, "userInfo: " + userInfo + ", login");
        // 重置session有效标识
        sessionValidFlag = false;
        // The listener is queued before the counter check, so whichever login run finishes next
        // will find it.
        synchronized (pendingListeners) {
            pendingListeners.add(listener);
        }
        // Only the caller that moves the counter from 0 starts the request. Later callers just
        // wait on their queued listener.
        if (loginInProgress.getAndIncrement() == 0) {
            startAutoLogin(userInfo);
        }
    }

    @Override
    public boolean b(String userInfo) {
        if (null != userInfo) {
            return false;
        }

        // A login counts as running while the counter is above 0, which includes queued requests
        // that started no request of their own.
        boolean logining = loginInProgress.get() > 0;
        AppLogger.w(TAG, "userInfo: " + userInfo + ", isLogining: " + logining);
        return logining;
    }

    @Override
    public boolean c(String userInfo) {
        if (null != userInfo) {
            return false;
        }

        // Valid only if no login was requested or failed since the last success and the stored sid
        // has not expired.
        boolean sessionValid = sessionValidFlag && !LoginModule.getInstance().isSidExpired();
        AppLogger.w(TAG, "userInfo: " + userInfo + ", isSessionValid: " + sessionValid);
        return sessionValid;
    }

    @Override
    public void setSessionInvalid(Bundle bundle) {
        // Only logs; sessionValidFlag is not changed here.
        Log.d(TAG, "setSessionInvalid: ");
    }

    public void onAutoLoginFailure(String userInfo, String errCode, String msgInfo) {
        AppLogger.print(TAG, "autologin onRespnseFailure = retCode: " + errCode + " msg:" + msgInfo + "  " + Thread.currentThread());
        // Every queued listener is removed and told of the failure under the lock, so a listener
        // added afterwards waits for a later run.
        synchronized (pendingListeners) {
            Iterator<onLoginListener> iterator = pendingListeners.iterator();
            while (iterator.hasNext()) {
                onLoginListener listener = iterator.next();
                iterator.remove();
                if (listener != null) {
                    listener.onLoginFail();
                }
            }
            // With login disabled, or a code that ErrorConstant.k accepts, the counter resets and
            // no logout is posted, so the next d() call starts a new auto-login.
            if (loginDisabled || ErrorConstant.k(errCode)) {
                loginInProgress.set(0);
                return;
            }
        }

        // Each early return below leaves loginThrottled false, so a later failure can still
        // trigger the re-login.
        com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                sessionValidFlag = false;
                if (loginThrottled) {
                    return;
                }
                final Activity activity = com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().getTopActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                //在登录页不弹Autologin界面
                if (activity instanceof BaseSsuLoginActivity) {
                    return;
                }
                // Set before the logout, so a second failure posted in the meantime returns early.
                loginThrottled = true;
                final ILoginService loginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
                if (loginService != null) {
                    com.microsoft.clarity.vc.a.i(LoginModule.getInstance().getAccount(),
                            LoginModule.getInstance().getAccountSize(), true);
                    loginService.logout(4, true);
                    loginService.login(true);
                }
            }
        });

        // The reset timer is posted on every failure that reaches this point, even when the
        // re-login was skipped.
        com.microsoft.clarity.cj.EnvironmentHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginThrottled = false;
            }
        }, 5000L);
    }

    public void onAutoLoginSuccess(String userInfo, Object originlData) {
        AppLogger.print(TAG, "auto login onResponseSuccess ---" + Thread.currentThread());
        // Listeners are notified and the counter is reset inside the lock, so a request queued
        // after this block starts a new login.
        synchronized (pendingListeners) {
            Iterator<onLoginListener> iterator = pendingListeners.iterator();
            while (iterator.hasNext()) {
                onLoginListener listener = iterator.next();
                iterator.remove();
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }
            loginInProgress.set(0);
        }
        // Set only after the listeners run, so a listener that calls c() during its callback still
        // sees the session flag from before.
        sessionValidFlag = true;
    }

    /**
     * Drops queued listeners without notifying them, and clears the disabled flag, throttle and
     * counter.
     */
    public void resetLoginState() {
        sessionValidFlag = true;
        loginDisabled = false;
        synchronized (pendingListeners) {
            pendingListeners.clear();
        }
        loginThrottled = false;
        loginInProgress.set(0);
    }

    public void setLoginDisabled(boolean disabled) {
        loginDisabled = disabled;
    }

    public final void startAutoLogin(final String userInfo) {
        // On the main thread the request is moved to a ThreadUtils worker. On any other thread it
        // runs directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    doAutoLogin(userInfo);
                }
            }, "");
        } else {
            doAutoLogin(userInfo);
        }
    }

    public final void doAutoLogin(final String userInfo) {
        String userId = LoginModule.getInstance().getUserId();
        String refreshToken = LoginModule.getInstance().getToken();
        // Missing credentials go through onAutoLoginFailure with an empty code and message, so
        // queued listeners still get onLoginFail.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(refreshToken)) {
            onAutoLoginFailure(userInfo, "", "");
            return;
        }
        // The start time and foreground state are captured before sending, for the duration and
        // foreground values reported with the result.
        final long startTime = System.currentTimeMillis();
        final boolean foreground = com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().getTopActivity() != null;
        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("userId", userId);
        apiParams.put("refreshToken", refreshToken);

        Map<String, String> header = new HashMap<>();
        header.put("traffic", "seller");

        Log.d(TAG, "sendRequest " + LoginModule.getInstance().getUserInfo());
        // Unlike LoginEnviroment.requestMtop, no domain list or i18n headers are passed, only the
        // traffic header.
        NetUtil.sendRequest(AUTO_LOGIN_API, apiParams, header, new DegradeMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                // The session is saved before the listeners are told of success, so they run with
                // the new sid and cookies already stored.
                handleLoginResponse(data);
                onAutoLoginSuccess(userInfo, null);
                AppMonitor.Alarm.commitSuccess("im", AUTO_LOGIN_ACTION);
                com.microsoft.clarity.vc.a.d(System.currentTimeMillis() - startTime, true, foreground, true);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                onAutoLoginFailure(userInfo, retCode, retMsg);
                AppMonitor.Alarm.commitFail("im", AUTO_LOGIN_ACTION, retCode, retMsg);
                com.microsoft.clarity.vc.a.d(System.currentTimeMillis() - startTime, false, foreground, true);
            }
        }, true);
    }
    /** A sign-in finished outside auto-login (login screen, account switch): the session is valid. */
    public void onLoginComplete() {
        // Reuses the success path with no response, so queued listeners succeed, the counter
        // resets and the session is marked valid.
        onAutoLoginSuccess(null, null);
    }

    /** Signs in again with a saved account; it becomes the current one when that works. */
    public void reloginWith(final com.global.seller.center.foundation.login.multi_account.model.AccountInfo accountInfo) {
        // A failure goes through the shared failure path, so a failed relogin can force logout
        // like a failed auto-login. A success here does not touch pendingListeners or the counter.
        LoginEnviroment.autoLogin(accountInfo, new LoginEnviroment.AutoLoginListener() {
            @Override
            public void onLoginFail(String ret, String msg) {
                onAutoLoginFailure(null, ret, msg);
            }

            @Override
            public void onLoginSuccess(com.global.seller.center.foundation.login.multi_account.model.AccountInfo info) {
                com.global.seller.center.foundation.login.api.ILoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.global.seller.center.foundation.login.api.ILoginService.class);
                if (service != null) {
                    service.dispatchLoginSuccess(info.getLoginAccount(), info);
                }
            }
        });
    }
}
