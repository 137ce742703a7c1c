/*
 * Declares the login service that callers use to check login state and cookie validity, start
 * interactive or automatic login with a result listener, keep and remove per-seller account info,
 * switch and log out accounts, and reach the MTOP login adapter and the biometric service. Account
 * info is keyed by sellerId and comes back as plain Object.
 */
package com.global.seller.center.foundation.login.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.router.api.IServiceResultListener;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;

/**
 * Extending IProvider lets ARouter find an implementation of this interface as a service.
 */
public interface ILoginService extends IProvider {
    boolean isLogin();

    boolean isLoginCookieValid();

    void login(IServiceResultListener listener);

    void autoLogin(IServiceResultListener listener);

    IRemoteLoginAdapter getMtopLoginAdapter();

    Object getAccountInfo(String sellerId);

    Object getAllAccountInfos();

    boolean removeAccountInfo(String sellerId);

    boolean removeAllAccountInfos();

    void resetLoginStatus();

    void logout(String sellerId);

    void switchAccount(@NonNull String sellerId, @NonNull Object session, IServiceResultListener listener);

    void dispatchLoginSuccess(@NonNull String cookie, @NonNull Object userInfo);

    void migrateAccountInfo();

    IBioService getBioService();

    void updateLoginAccount(Context context, String loginAccount, String password);

    void updateLoginAccountLanguage(Context context, String loginAccount, String language);

    boolean saveAccountSecurity(String userId, String accountJson);
}
