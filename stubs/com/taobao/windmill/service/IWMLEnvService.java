// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's environment (online, pre-release, daily).
package com.taobao.windmill.service;

public interface IWMLEnvService {
    Object getEnv();
}
