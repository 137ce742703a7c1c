// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host's user-track service.
package com.taobao.windmill.service;

import com.alibaba.fastjson.JSONObject;

public interface IWMLUserTrackService {
    void trackStat(String module, String point, JSONObject dimensions, JSONObject measures);

    void trackCounter(String module, String point, int value, String arg);

    void onAppLaunched(String appId);
}
