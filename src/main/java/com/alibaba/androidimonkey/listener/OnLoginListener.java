/*
 * Declares a login action on an Activity and a login-state check.
 */
package com.alibaba.androidimonkey.listener;

import android.app.Activity;

public interface OnLoginListener {

    void doLogin(Activity activity);

    boolean isLogin();
}
