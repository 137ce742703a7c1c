package com.taobao.tao.remotebusiness.login;

import android.os.Bundle;

/**
 * Stand-in for the mtop SDK's login adapter contract, which the app hands in: the network layer asks
 * it to sign in, and tells it that the session it sent was refused.
 */
public interface IRemoteLoginAdapter {

    void login(onLoginListener listener, boolean showLoginUI);

    void setSessionInvalid(Bundle bundle);
}
