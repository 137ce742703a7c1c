/*
 * Receives login outcomes: success, failure with error and remaining counts, a captcha request, or
 * a registration redirect, plus the inherited country callbacks.
 */
package com.global.seller.center.foundation.login.main;

public interface OnLoginCallback extends OnLoginCountryCallback {

    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 登录失败
     */
    void onLoginFailure(String code, int errorCount, int leftCount, String errorMsg);

    /**
     * 需要开启验证码验证
     */
    void onOpenSecureCaptcha();

    /**
     * 跳转注册页面
     */
    void onGoToRegister(String redirectUrl);
}
