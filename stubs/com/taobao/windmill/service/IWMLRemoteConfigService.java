// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's remote config, by group.
package com.taobao.windmill.service;

import java.util.Map;

public interface IWMLRemoteConfigService {
    Map<String, String> getConfigsByGroup(String group);
}
