package com.taobao.tao.remotebusiness.login;

/** Stand-in for the remote-business sign-in listener. */
public interface onLoginListener {

    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
