/*
 * Result callbacks shared by login flows: a failure with code, detail and message, or a success
 * with the login account.
 */
package com.global.seller.center.foundation.login.model.callback;

public interface BaseLoginCallback {

    void onLoginFailed(String code, String detail, String msg);

    void onLoginSuccess(String loginAccount);
}
