/*
 * A router-provided contract for the login lifecycle: interactive and automatic login, switching
 * between stored accounts, and reporting a successful login. It also covers logout and cookie or
 * status checks, and exposes an adapter for MTOP login. Account data passes as Object, so callers
 * must know the concrete type that the implementation returns.
 */
package com.global.seller.center.foundation.router.service.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;

public interface ILoginService extends IProvider {
    void login();

    void login(boolean fastLogin);

    Object getLoginAccountInfo();

    Object getAccountInfo(Object userId);

    Object getAllAccountInfos();

    boolean removeAccountInfo(String userId);

    boolean removeAllAccountInfos();

    /**
     * The current account may be null, but the target must not be; the outcome arrives through the
     * listener.
     */
    void switchAccount(@Nullable Object info,
                       @NonNull Object targetInfo,
                       boolean isAutoSwitch,
                       ServiceResultListener<Object> servicResultListener);

    void resetLoginStatus();

    void autoLogin(ServiceResultListener autoLoginListener);

    void dispatchLoginSuccess(@Nullable Object info,
                              @NonNull String sessionId,
                              @NonNull Object userId,
                              boolean isRegister);

    boolean isLoginCookieValid();

    boolean isLogin();

    void updateLoginLanguage(String language);

    void logout();

    /**
     * logoutType must be one of the LogoutType constants.
     */
    void logout(@LogoutType int logoutType,boolean showLoading);

    void updateLoginAccount(String userId);

    IRemoteLoginAdapter getMtopLoginAdapter();

}
