package com.taobao.tao.remotebusiness.login;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.intf.Mtop;

/**
 * Stand-in for the remote-business login registry: the app hands in the adapter that signs in
 * again, for each mtop instance; a request refused for its session asks it before retrying.
 */
public class RemoteLogin {
    private static final Map<String, IRemoteLoginAdapter> ADAPTERS = new HashMap<>();

    public static synchronized void setLoginImpl(Mtop mtop, IRemoteLoginAdapter adapter) {
        ADAPTERS.put(mtop == null ? null : mtop.getInstanceId(), adapter);
    }

    public static synchronized IRemoteLoginAdapter getLoginImpl(Mtop mtop) {
        return ADAPTERS.get(mtop == null ? null : mtop.getInstanceId());
    }
}
