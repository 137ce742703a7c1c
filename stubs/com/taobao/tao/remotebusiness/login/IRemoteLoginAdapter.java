package com.taobao.tao.remotebusiness.login;

import android.os.Bundle;

/**
 * Stand-in for the mtop SDK's login adapter contract: the network layer tells the app that the
 * session it sent was refused.
 */
public interface IRemoteLoginAdapter {

    void setSessionInvalid(Bundle bundle);
}
