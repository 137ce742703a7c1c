package com.microsoft.clarity.ye0;

import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.onLoginListener;

/**
 * Login adapter for a network layer that serves several accounts: each call names the account
 * (userInfo; null for the current one). The plain adapter calls act on the current account.
 */
public abstract class c implements IRemoteLoginAdapter {
    /** The session of the account. */
    public abstract a a(String userInfo);

    /** A login of the account is running. */
    public abstract boolean b(String userInfo);

    /** The account's session is valid. */
    public abstract boolean c(String userInfo);

    /** Logs the account in; the listener hears how it went. */
    public abstract void d(String userInfo, onLoginListener listener, boolean showLoginUI);

    @Override
    public void login(onLoginListener listener, boolean showLoginUI) {
        d(null, listener, showLoginUI);
    }
}
