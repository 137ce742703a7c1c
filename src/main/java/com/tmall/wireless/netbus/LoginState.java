/*
 * Caches the current login info in static state and broadcasts login success, failure and logout
 * to registered callbacks. The static initializer registers a default callback before any other,
 * which stores the info on success and clears it on logout, so the cache follows those events. A
 * pluggable agent supplies the info lazily when nothing is cached. Callers report events through
 * the notify methods; nothing here calls the agent's login.
 */
package com.tmall.wireless.netbus;

import com.microsoft.clarity.am0.d;
import com.microsoft.clarity.rl0.b;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.mtop.intf.Mtop;

public final class LoginState {
    public static b loginInfo;
    public static LoginAgent loginAgent;
    public static final CopyOnWriteArrayList<LoginCallback> loginCallbacks = new CopyOnWriteArrayList();
    public static LoginCallback defaultLoginCallback;

    public static b getLoginInfo() {
        // Asks the agent only while the cache is empty; if the agent returns null, the next call
        // asks again.
        if (loginInfo == null && loginAgent != null) {
            loginInfo = loginAgent.getLoginInfo();
        }

        return loginInfo;
    }

    /**
     * Callbacks run in registration order on the caller's thread, with the default one first
     * unless it was removed.
     */
    public static void notifyLoginSuccess(b loginInfo) {
        Iterator iterator = loginCallbacks.iterator();

        while(iterator.hasNext()) {
            LoginCallback cb = (LoginCallback)iterator.next();
            if (cb != null) {
                cb.onLoginSuccess(loginInfo);
            }
        }

    }

    public static void notifyLoginFail() {
        Iterator iterator = loginCallbacks.iterator();

        while(iterator.hasNext()) {
            LoginCallback cb = (LoginCallback)iterator.next();
            if (cb != null) {
                cb.onLoginFail();
            }
        }

    }

    public static void notifyLogout() {
        Iterator iterator = loginCallbacks.iterator();

        while(iterator.hasNext()) {
            LoginCallback cb = (LoginCallback)iterator.next();
            if (cb != null) {
                cb.onLogout();
            }
        }

    }

    public static b setLoginInfo(b loginInfo) {
        LoginState.loginInfo = loginInfo;
        return loginInfo;
    }

    public static void addLoginCallback(LoginCallback cb) {
        if (cb != null) {
            loginCallbacks.addIfAbsent(cb);
        }

    }

    public static void setLoginAgent(LoginAgent loginAgent) {
        LoginState.loginAgent = loginAgent;
    }

    public static LoginAgent getLoginAgent() {
        return loginAgent;
    }

    public static boolean isLoggedIn() {
        // Reads only the cached field and never consults the agent, so it reports false until
        // getLoginInfo or a login-success notification has filled the cache.
        return loginInfo != null && loginInfo.f();
    }

    public static void removeLoginCallback(LoginCallback cb) {
        if (cb != null) {
            loginCallbacks.remove(cb);
        }

    }

    static {
        // Keeps the cached login info in sync with login and logout events.
        defaultLoginCallback = new LoginCallback() {
            public void onLoginSuccess(b loginInfo) {
                // Assumes non-null login info; a null passed to notifyLoginSuccess throws here and
                // the remaining callbacks are not run.
                d.a("LoginState", loginInfo.toString());
                LoginState.setLoginInfo(loginInfo);
                EditHistory.updateLoginInfo(loginInfo.c(), loginInfo.a(), loginInfo.e());
            }

            public void onLoginFail() {
            }

            public void onLogout() {
                LoginState.setLoginInfo((b)null);
                Mtop.instance(NetbusConfig.getContext()).v();
            }
        };
        addLoginCallback(defaultLoginCallback);
    }

    public interface LoginCallback {
        void onLoginSuccess(b loginInfo);

        void onLoginFail();

        void onLogout();
    }

    public interface LoginAgent {
        void login(boolean flag);

        b getLoginInfo();
    }
}
