package com.taobao.tao.remotebusiness.login;

/** Stand-in for the remote-business sign-in adapter the app hands in: signs in when a request needs it. */
public interface IRemoteLoginAdapter {

    void login(onLoginListener listener, boolean showLoginUI);
}
