// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host's user service (sign-in state, session id).
package com.taobao.windmill.service;

public interface IWMLUserService {
    boolean isLogin();

    String getSid();
}
